/*
 * Builds the HUD lines that show a BuildCraft assembly table's output, redstone board type and
 * estimated crafting time. The server side, getNBTData, writes the keys estTime, canCraft, content
 * and type into the tag. The client side, getWailaBody, reads back only those keys. predictRemTime
 * keeps the energy and time of its previous call in two fields, and getNBTData calls it for every
 * table it is asked about.
 */
package pome.waila.bcaddon.huds;

import buildcraft.api.recipes.IFlexibleRecipe;
import buildcraft.silicon.TileAssemblyTable;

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
import pome.waila.bcaddon.modules.BCAssemblyTableModule;

public class HUDProviderAssemblyTable implements IWailaDataProvider {

    /**
     * Timestamp of the previous predictRemTime call. It starts at 0, so the first estimate is
     * measured over a very large elapsed time.
     */
    long lastMillisec;
    /**
     * Energy reading from the previous call. The estimate compares each reading with this one,
     * even when the two readings come from different tables.
     */
    int lastEnergy;

    @Override
    public ItemStack getWailaStack(final IWailaDataAccessor accessor,
            final IWailaConfigHandler config) {
        // Returning null supplies no replacement stack for the block.
        return null;
    }

    @Override
    public List<String> getWailaHead(final ItemStack stack,
            final List<String> defaulttip, final IWailaDataAccessor accessor,
            final IWailaConfigHandler config) {
        return defaulttip;
    }

    @Override
    public List<String> getWailaBody(final ItemStack stack,
            final List<String> defaulttip, final IWailaDataAccessor accessor,
            final IWailaConfigHandler config) {
        TileEntity tile = accessor.getTileEntity();

        if (tile instanceof TileAssemblyTable) {
            NBTTagCompound tag = accessor.getNBTData();

            // A missing content entry means getNBTData found no current recipe, so the output line
            // shows NULL.
            if (tag.func_74764_b("content")) {
                ItemStack result = ItemStack
                        .func_77949_a(tag.func_74775_l("content"));
                defaulttip.add(EnumChatFormatting.BLUE + "Output: "
                        + EnumChatFormatting.RESET + result.func_82833_r());
            } else {
                defaulttip.add(EnumChatFormatting.BLUE
                        + "Output: " + EnumChatFormatting.RESET + "NULL");
            }

            if (tag.func_74764_b("type")) {
                defaulttip.add(EnumChatFormatting.BLUE + "Type: "
                        + EnumChatFormatting.RESET + tag.func_74779_i("type"));
            }

            // The estimated time line appears only when the server reported that the table can
            // craft.
            if (tag.func_74767_n("canCraft")) {
                defaulttip.add(EnumChatFormatting.BLUE
                        + "est. time: "
                        + EnumChatFormatting.RESET
                        + WailaAddonBC.formatTime(tag.func_74769_h("estTime")));
            }
        }
        return defaulttip;
    }

    @Override
    public List<String> getWailaTail(final ItemStack stack,
            final List<String> defaulttip, final IWailaDataAccessor accessor,
            final IWailaConfigHandler config) {
        return defaulttip;
    }

    @SuppressWarnings("unchecked")
    @Override
    public NBTTagCompound getNBTData(final EntityPlayerMP player,
            final TileEntity tile, final NBTTagCompound nbt, final World world,
            final int x, final int y, final int z) {
        if (tile instanceof TileAssemblyTable) {
            TileAssemblyTable table = (TileAssemblyTable) tile;
            // This runs before the other entries are written, because the call updates the stored
            // energy and timestamp used for the next estimate.
            double estTime = predictRemTime(table);
            nbt.func_74780_a("estTime", estTime);
            boolean canCrafting = (Boolean) WailaAddonBC.Invoke(
                    BCAssemblyTableModule.canCraft, table);
            nbt.func_74757_a("canCraft", canCrafting);
            // Old content and type entries are removed first, so a table without a recipe sends
            // neither entry and the HUD falls back to NULL with no Type line.
            WailaAddonBC.removeTag(nbt, "content");
            WailaAddonBC.removeTag(nbt, "type");

            IFlexibleRecipe<ItemStack> current = (IFlexibleRecipe<ItemStack>) WailaAddonBC
                    .getFieldValue(BCAssemblyTableModule.currentRecipe, table);
            if (current != null) {
                // The stored result is the crafted stack of the current recipe for this table.
                ItemStack stack = current.craft(table,false).crafted;
                NBTTagCompound subNBT = new NBTTagCompound();
                stack.func_77955_b(subNBT);
                nbt.func_74782_a("content", subNBT);
                String type = WailaAddonBC.getRedstoneBoardName(stack);
                // Board names reported as UNKNOWN are left out, so the HUD shows no Type line for
                // them.
                if (!"UNKNOWN".equals(type)) {
                    nbt.func_74778_a("type", type);
                }
            }
        }
        return nbt;
    }

    // Estimates the seconds left until the required energy is reached,
    // based on the energy gained since the previous call.
    public double predictRemTime(final TileAssemblyTable table) {
        double deltaTime;
        int deltaFlow;
        int toFlow;
        try {
            int energyCost = (Integer) WailaAddonBC.Invoke(
                    BCAssemblyTableModule.getRequiredEnergy, table);
            int currentEnergy = (Integer) WailaAddonBC.Invoke(
                    BCAssemblyTableModule.getEnergy, table);

            deltaTime = (System.currentTimeMillis() - lastMillisec) / 1000.0d;
            deltaFlow = currentEnergy - lastEnergy;
            // A drop in energy, for example after a craft or when the reading comes from a
            // different table, counts as zero gain.
            deltaFlow = deltaFlow < 0 ? 0 : deltaFlow;
            toFlow = energyCost - currentEnergy;
            lastEnergy = currentEnergy;
            lastMillisec = System.currentTimeMillis();

            // Two calls within the same millisecond give no elapsed time to measure a rate, so the
            // estimate is 0.
            if (deltaTime == 0.0d)
                return 0.0d;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failed reflective call makes the estimate 0 instead of breaking the HUD.
            return 0.0d;
        }

        // Remaining energy divided by the gain rate. For example, with a cost of 1000, current
        // energy 400, previous energy 200 and 2 s elapsed, the rate is 100 per second and the
        // result is 600 / 100 = 6.0 seconds.
        return toFlow / (deltaFlow / deltaTime);
    }

}
