// Stand-in for BuildCraft's CraftingResult: what a flexible recipe made.
package buildcraft.api.recipes;

public class CraftingResult<T>
{
	public T crafted;
}
