package pome.waila.bcaddon.ploxies;

public class CommonProxy
{
	
	/**
	 * Register hud modules here.
	 * */

	public void registerHUDModules()
	{
		
	}
}
