/*
 * Fills the Waila tooltip body for a programming table with its planned output name, board type
 * and estimated time. On the server, getNBTData reads the table through reflective helpers in
 * WailaAddonBC and BCProgrammingTableModule and writes the keys content, type, canCraft and
 * estTime. On the client, getWailaBody reads these keys back. predictRemTime keeps its last energy
 * sample in fields of the provider instance rather than of each table.
 */
package pome.waila.bcaddon.huds;

import buildcraft.api.recipes.IProgrammingRecipe;
import buildcraft.silicon.TileProgrammingTable;

import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

import pome.waila.bcaddon.WailaAddonBC;
import pome.waila.bcaddon.modules.BCProgrammingTableModule;

public class HUDProviderProgrammingTable implements IWailaDataProvider
{
	@Override
	public ItemStack getWailaStack(IWailaDataAccessor accessor,
			IWailaConfigHandler config)
	{
		return null;
	}

	@Override
	public List<String> getWailaHead(ItemStack stack, List<String> defaulttip,
			IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		return defaulttip;
	}

	@Override
	public List<String> getWailaBody(ItemStack stack, List<String> defaulttip,
			IWailaDataAccessor accessor, IWailaConfigHandler config)
	{

		TileEntity tile = accessor.getTileEntity();
		if (tile instanceof TileProgrammingTable)
		{
			NBTTagCompound tag = accessor.getNBTData();
			// A missing content key is shown as the literal text NULL, not left out.
			if (tag.func_74764_b("content"))
				defaulttip.add(EnumChatFormatting.BLUE + "Output: "
						+ EnumChatFormatting.RESET + tag.func_74779_i("content"));
			else
				defaulttip.add(EnumChatFormatting.BLUE + "Output: "
						+ EnumChatFormatting.RESET + "NULL");

			if (tag.func_74764_b("type"))
				defaulttip.add(EnumChatFormatting.BLUE + "Type: "
						+ EnumChatFormatting.RESET + tag.func_74779_i("type"));
			
			// The time line appears only when the server reported canCraft as true.
			if (tag.func_74767_n("canCraft"))
				defaulttip.add(EnumChatFormatting.BLUE + "est. time: "
				            + EnumChatFormatting.RESET + WailaAddonBC.formatTime(tag.func_74769_h("estTime")));
		}
		return defaulttip;
	}

	@Override
	public List<String> getWailaTail(ItemStack stack, List<String> defaulttip,
			IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		return defaulttip;
	}

	/**
	 * Previous timestamp and energy reading, carried between predictRemTime calls to measure the
	 * charge rate.
	 */
	long lastMillisec;
	int lastEnergy;

	@Override
	public NBTTagCompound getNBTData(EntityPlayerMP player, TileEntity tile,
			NBTTagCompound nbt, World world, int x, int y, int z)
	{
		if (tile instanceof TileProgrammingTable)
		{
			TileProgrammingTable table = (TileProgrammingTable) tile;

			// Runs on every data request, so each request also moves the stored sample forward.
			double estTime = predictRemTime(table);
			nbt.func_74780_a("estTime", estTime);
			
			boolean canCrafting = (Boolean)WailaAddonBC.Invoke(BCProgrammingTableModule.canCraft, table);
			nbt.func_74757_a("canCraft", canCrafting);

			{
				// Clears both keys first, so neither is left in the tag when there is no recipe or
				// no valid option.
				WailaAddonBC.removeTag(nbt, "type");
				WailaAddonBC.removeTag(nbt, "content");
				IProgrammingRecipe current = (IProgrammingRecipe) WailaAddonBC
						.getFieldValue(BCProgrammingTableModule.currentRecipe, table);
				if (current != null)
				{
					int optionIndex = (Integer) WailaAddonBC.getFieldValue(
							BCProgrammingTableModule.optionId, table);
					@SuppressWarnings("unchecked")
					List<ItemStack> ops = (List<ItemStack>) WailaAddonBC
							.getFieldValue(BCProgrammingTableModule.options, table);
					// Guards against a null option list and an index outside it, such as -1.
					if (ops != null && optionIndex >= 0
							&& optionIndex < ops.size())
					{
						ItemStack first = (ItemStack) WailaAddonBC.Invoke(
								BCProgrammingTableModule.getStackInSlot, table, 0);
						ItemStack second = ops.get(optionIndex);
						ItemStack output = current.craft(first, second)
								.func_77946_l();
						nbt.func_74778_a("content", output.func_82833_r());
						String type = WailaAddonBC.getRedstoneBoardName(output);
						// Boards whose name resolves to UNKNOWN get no type line.
						if (!"UNKNOWN".equals(type))
							nbt.func_74778_a("type", type);
					}
				}
			}
		}
		return nbt;
	}

	/**
	 * Divides the energy still needed by the charge rate seen since the last call. For example, a
	 * cost of 1000 with 400 stored, after a gain of 100 over 2 s, gives a rate of 50 per second
	 * and a result of 600/50 = 12 seconds.
	 */
	public double predictRemTime(TileProgrammingTable table)
	{
		try
		{
			int energyCost = (Integer) WailaAddonBC.Invoke(
					BCProgrammingTableModule.getRequiredEnergy, table);
			int currentEnergy = (Integer) WailaAddonBC.Invoke(
					BCProgrammingTableModule.getEnergy, table);
			double deltaTime = (System.currentTimeMillis() - lastMillisec) / 1000.0d;
			int deltaFlow = currentEnergy - lastEnergy;
			// A drop in energy is treated as no gain.
			if (deltaFlow < 0)
				deltaFlow = 0;
			int toFlow = energyCost - currentEnergy;

			// The sample is saved before the zero-time check, so the next call measures from this
			// one.
			lastEnergy = currentEnergy;
			lastMillisec = System.currentTimeMillis();
			// Two calls in the same millisecond return 0 instead of dividing by a zero interval.
			if (deltaTime == 0)
				return 0;
			return toFlow / (deltaFlow / deltaTime);
		} 
		catch (Exception e)
		{
			// A failed reflective call or cast gives 0.0 rather than breaking the tooltip.
			e.printStackTrace();
			return 0.0;
		}

	}

}
