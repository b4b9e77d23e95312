/*
 * Acts out Forge and Waila without either running. main starts the mod, builds three tables and
 * asks the registered providers for each table's NBT. It waits a second and raises two tables'
 * energy, then prints the tooltip body from a second NBT pass. nbtData plays Waila's server half
 * and tooltip its client half. Providers are found by the tile's exact class, so both programming
 * tables go through one registered provider instance.
 */
package pome.waila.bcaddon.example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import buildcraft.api.recipes.CraftingResult;
import buildcraft.silicon.TileAssemblyTable;
import buildcraft.silicon.TileProgrammingTable;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.impl.ModuleRegistrar;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import pome.waila.bcaddon.WailaAddonBC;

// Plays Forge, which starts the mod, and Waila, which asks its providers about three tables.
public class ExampleHost
{
	public static void main(String[] args) throws InterruptedException
	{
		// Registration must come first, because nbtData and tooltip look providers up in the
		// registrar and throw NullPointerException for a class with none.
		new WailaAddonBC().init(new FMLInitializationEvent());
		TileAssemblyTable assembly = assemblyTable();
		TileProgrammingTable programming = programmingTable(1);
		TileEntity[] tables = { assembly, programming, new TileProgrammingTable() };
		for (TileEntity table : tables)
			nbtData(table);
		// Puts the two passes one second apart, with energy raised in between, so the second pass
		// sees more energy a second after the first.
		Thread.sleep(1000);
		assembly.energy = 100;
		programming.energy = 250;
		for (TileEntity table : tables)
			System.out.println(tooltip(table, nbtData(table)));
	}

	public static TileAssemblyTable assemblyTable()
	{
		TileAssemblyTable table = new TileAssemblyTable();
		table.currentRecipe = (crafter, preview) -> {
			CraftingResult<ItemStack> result = new CraftingResult<ItemStack>();
			result.crafted = new ItemStack("Gate", null);
			return result;
		};
		table.craftable = true;
		table.requiredEnergy = 500;
		return table;
	}

	public static TileProgrammingTable programmingTable(int optionId)
	{
		TileProgrammingTable table = new TileProgrammingTable();
		// Ignores the input and stores the option's name under "id" in a new tag, the key
		// getRedstoneBoardName reads back.
		table.currentRecipe = (input, option) -> {
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74778_a("id", option.func_82833_r());
			return new ItemStack("Redstone Board", tag);
		};
		table.options = Arrays.asList(new ItemStack("bomber", null), new ItemStack("miner", null));
		// Indexes options, so 1 picks "miner", while 2 lies past both entries, as the test's
		// outsideOptions table uses.
		table.optionId = optionId;
		table.craftable = true;
		table.requiredEnergy = 500;
		return table;
	}

	// Waila's server side
	public static NBTTagCompound nbtData(TileEntity tile)
	{
		return ModuleRegistrar.instance().nbtProviders.get(tile.getClass()).getNBTData(null, tile, new NBTTagCompound(), null, 0, 0, 0);
	}

	// Waila's client side
	public static List<String> tooltip(final TileEntity tile, final NBTTagCompound nbt)
	{
		IWailaDataAccessor accessor = new IWailaDataAccessor()
		{
			public TileEntity getTileEntity()
			{
				return tile;
			}

			public NBTTagCompound getNBTData()
			{
				return nbt;
			}
		};
		return ModuleRegistrar.instance().bodyProviders.get(tile.getClass()).getWailaBody(null, new ArrayList<String>(), accessor, null);
	}
}
