package pome.waila.bcaddon.huds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import buildcraft.silicon.TileAssemblyTable;
import buildcraft.silicon.TileProgrammingTable;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import mcp.mobius.waila.api.impl.ModuleRegistrar;

import net.minecraft.tileentity.TileEntity;

import org.junit.BeforeClass;
import org.junit.Test;

import pome.waila.bcaddon.WailaAddonBC;
import pome.waila.bcaddon.example.ExampleHost;

public class HUDProvidersTest
{
	/**
	 * One shared registrar, so a provider seeded in one test keeps that state for later tests.
	 */
	static final ModuleRegistrar registrar = ModuleRegistrar.instance();

	@BeforeClass
	public static void start()
	{
		new WailaAddonBC().init(new FMLInitializationEvent());
	}

	static List<String> look(TileEntity table)
	{
		return ExampleHost.tooltip(table, ExampleHost.nbtData(table));
	}

	@Test
	public void startRegistersBothTables()
	{
		assertTrue(registrar.bodyProviders.get(TileAssemblyTable.class) instanceof HUDProviderAssemblyTable);
		assertTrue(registrar.bodyProviders.get(TileProgrammingTable.class) instanceof HUDProviderProgrammingTable);
		// Equal maps mean each table class reaches the same provider for body and NBT.
		assertEquals(registrar.bodyProviders, registrar.nbtProviders);
	}

	@Test
	public void assemblyTableShowsOutputAndTime()
	{
		TileAssemblyTable table = ExampleHost.assemblyTable();
		table.energy = 100;
		HUDProviderAssemblyTable provider = (HUDProviderAssemblyTable) registrar.nbtProviders.get(TileAssemblyTable.class);
		// Expects 4s: 500 required less 100 stored leaves 400, at 100 gained in the second since
		// the seeded sample of 0.
		provider.lastMillisec = System.currentTimeMillis() - 1000;
		provider.lastEnergy = 0;
		assertEquals(Arrays.asList("\u00a79Output: \u00a7rGate", "\u00a79est. time: \u00a7r4s"), look(table));
	}

	@Test
	public void programmingTableShowsChosenOptionAndType()
	{
		TileProgrammingTable table = ExampleHost.programmingTable(1);
		table.energy = 100;
		HUDProviderProgrammingTable provider = (HUDProviderProgrammingTable) registrar.nbtProviders.get(TileProgrammingTable.class);
		provider.lastMillisec = System.currentTimeMillis() - 1000;
		provider.lastEnergy = 0;
		// optionId 1 names "miner", the second of bomber and miner, and that name shows as the
		// Type line.
		assertEquals(Arrays.asList("\u00a79Output: \u00a7rRedstone Board", "\u00a79Type: \u00a7rminer", "\u00a79est. time: \u00a7r4s"), look(table));
	}

	@Test
	public void tablesWithoutOutputOrCraftingShowNullOnly()
	{
		// optionId 2 lies past both options and crafting is off. The bare tables have no recipe at
		// all, and all three expect only the NULL output line.
		TileProgrammingTable outsideOptions = ExampleHost.programmingTable(2);
		outsideOptions.craftable = false;
		for (TileEntity table : new TileEntity[] { new TileAssemblyTable(), new TileProgrammingTable(), outsideOptions })
			assertEquals(Arrays.asList("\u00a79Output: \u00a7rNULL"), look(table));
	}

	@Test
	public void estimateIsUnknownWithoutEnergyGain()
	{
		TileAssemblyTable assembly = ExampleHost.assemblyTable();
		TileProgrammingTable programming = ExampleHost.programmingTable(0);
		assembly.energy = programming.energy = 100;
		HUDProviderAssemblyTable assemblyProvider = new HUDProviderAssemblyTable();
		HUDProviderProgrammingTable programmingProvider = new HUDProviderProgrammingTable();
		// Uses fresh providers, not the registered ones, because predictRemTime is called
		// directly. Energy fell from 300 to 100, and formatTime prints "?" only for an infinite or
		// NaN value, so predictRemTime is expected to give one.
		assemblyProvider.lastMillisec = programmingProvider.lastMillisec = System.currentTimeMillis() - 1000;
		assemblyProvider.lastEnergy = programmingProvider.lastEnergy = 300;
		assertEquals("?", WailaAddonBC.formatTime(assemblyProvider.predictRemTime(assembly)));
		assertEquals("?", WailaAddonBC.formatTime(programmingProvider.predictRemTime(programming)));
		// 3725.2 traces to 1h, 2m and 5s, with the fraction dropped.
		assertEquals("1h2m5s", WailaAddonBC.formatTime(3725.2));
	}
}
