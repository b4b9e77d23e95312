// Stand-in for BuildCraft's Programming Table: plain state, none of its crafting logic.
package buildcraft.silicon;

import java.util.List;

import buildcraft.api.recipes.IProgrammingRecipe;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class TileProgrammingTable extends TileEntity
{
	public IProgrammingRecipe currentRecipe;
	public List<ItemStack> options;
	public int optionId;
	public ItemStack[] slots = new ItemStack[1];
	public boolean craftable;
	public int energy, requiredEnergy;

	public ItemStack getStackInSlot(int slot) { return slots[slot]; }

	public boolean canCraft() { return craftable; }

	public int getEnergy() { return energy; }

	public int getRequiredEnergy() { return requiredEnergy; }
}
