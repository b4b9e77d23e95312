// Stand-in for BuildCraft's Assembly Table: plain state, none of its crafting logic.
package buildcraft.silicon;

import buildcraft.api.recipes.IFlexibleRecipe;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class TileAssemblyTable extends TileEntity
{
	public IFlexibleRecipe<ItemStack> currentRecipe;
	public boolean craftable;
	public int energy, requiredEnergy;

	public boolean canCraft() { return craftable; }

	public int getEnergy() { return energy; }

	public int getRequiredEnergy() { return requiredEnergy; }
}
