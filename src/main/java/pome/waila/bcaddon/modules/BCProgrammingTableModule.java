/*
 * Does the same as the Assembly Table module for the Programming Table, adding the chosen option
 * index, the options list and slot access. Every lookup must succeed before one
 * HUDProviderProgrammingTable is registered as both body and NBT provider, so both Waila halves
 * share that instance.
 */
package pome.waila.bcaddon.modules;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import buildcraft.silicon.TileProgrammingTable;

import mcp.mobius.waila.api.impl.ModuleRegistrar;

import pome.waila.bcaddon.huds.HUDProviderProgrammingTable;

public class BCProgrammingTableModule
{
	public static Method canCraft;
	public static Field currentRecipe;
	public static Method getRequiredEnergy;
	public static Method getEnergy;
	public static Field optionId;
	public static Field options;
	public static Method getStackInSlot;

	public static void register()
	{
		Class<TileProgrammingTable> tile = TileProgrammingTable.class;
		try
		{
			canCraft = tile.getDeclaredMethod("canCraft");
			currentRecipe = tile.getDeclaredField("currentRecipe");
			getRequiredEnergy = tile.getDeclaredMethod("getRequiredEnergy");
			getEnergy = tile.getDeclaredMethod("getEnergy");
			optionId = tile.getDeclaredField("optionId");
			options = tile.getDeclaredField("options");
			// The int.class argument selects the one-int overload, since getDeclaredMethod matches
			// exact parameter types.
			getStackInSlot = tile.getDeclaredMethod("getStackInSlot", int.class);
			AccessibleObject.setAccessible(new AccessibleObject[] { canCraft, currentRecipe, getRequiredEnergy, getEnergy, optionId, options, getStackInSlot }, true);
		}
		catch (Exception e)
		{
			// Leaves the table with no provider, and any fields found before the failure stay set.
			e.printStackTrace();
			return;
		}
		HUDProviderProgrammingTable provider = new HUDProviderProgrammingTable();
		ModuleRegistrar.instance().registerBodyProvider(provider, tile);
		ModuleRegistrar.instance().registerNBTProvider(provider, tile);
	}
}
