// Stand-in for BuildCraft's IProgrammingRecipe: programs an input with the chosen option.
package buildcraft.api.recipes;

import net.minecraft.item.ItemStack;

public interface IProgrammingRecipe
{
	ItemStack craft(ItemStack input, ItemStack option);
}
