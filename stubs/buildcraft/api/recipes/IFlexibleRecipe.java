// Stand-in for BuildCraft's IFlexibleRecipe: a recipe that a crafter can run.
package buildcraft.api.recipes;

public interface IFlexibleRecipe<T>
{
	CraftingResult<T> craft(Object crafter, boolean preview);
}
