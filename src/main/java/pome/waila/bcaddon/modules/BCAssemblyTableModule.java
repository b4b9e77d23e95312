/*
 * Finds by reflection the Assembly Table members that the provider reads and opens them to access.
 * Only then does it register one HUDProviderAssemblyTable as both body and NBT provider, so both
 * Waila halves reach the same instance.
 */
package pome.waila.bcaddon.modules;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import buildcraft.silicon.TileAssemblyTable;

import mcp.mobius.waila.api.impl.ModuleRegistrar;

import pome.waila.bcaddon.huds.HUDProviderAssemblyTable;

public class BCAssemblyTableModule
{
	public static Method canCraft;
	public static Field currentRecipe;
	public static Method getRequiredEnergy;
	public static Method getEnergy;

	public static void register()
	{
		Class<TileAssemblyTable> tile = TileAssemblyTable.class;
		try
		{
			// getDeclaredMethod sees only members declared on TileAssemblyTable itself, not
			// inherited ones. A failed lookup skips registration, leaving fields found before it
			// set and the rest null.
			canCraft = tile.getDeclaredMethod("canCraft");
			currentRecipe = tile.getDeclaredField("currentRecipe");
			getRequiredEnergy = tile.getDeclaredMethod("getRequiredEnergy");
			getEnergy = tile.getDeclaredMethod("getEnergy");
			AccessibleObject.setAccessible(new AccessibleObject[] { canCraft, currentRecipe, getRequiredEnergy, getEnergy }, true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		HUDProviderAssemblyTable provider = new HUDProviderAssemblyTable();
		ModuleRegistrar.instance().registerBodyProvider(provider, tile);
		ModuleRegistrar.instance().registerNBTProvider(provider, tile);
	}
}
