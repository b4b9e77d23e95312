/*
 * Registers the assembly table HUD module, then the programming table HUD module, through
 * registerHUDModules.
 */
package pome.waila.bcaddon.ploxies;

import pome.waila.bcaddon.modules.BCAssemblyTableModule;
import pome.waila.bcaddon.modules.BCProgrammingTableModule;

public class CommonProxy
{
	
	/**
	 * Register hud modules here.
	 * */

	public void registerHUDModules()
	{
		BCAssemblyTableModule.register();
		BCProgrammingTableModule.register();
	}
}
