// Stand-in for Minecraft's ItemStack: a named item with an optional NBT tag.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack
{
	private final String name;
	private final NBTTagCompound tag;

	public ItemStack(String name, NBTTagCompound tag) { this.name = name; this.tag = tag; }

	public static ItemStack func_77949_a(NBTTagCompound nbt) { return new ItemStack(nbt.func_74779_i("Name"), nbt.func_74775_l("tag")); }

	public NBTTagCompound func_77955_b(NBTTagCompound nbt)
	{
		nbt.func_74778_a("Name", name);
		nbt.func_74782_a("tag", tag);
		return nbt;
	}

	public String func_82833_r() { return name; }

	/**
	 * The copy shares this stack's tag, unlike Minecraft, which copies the tag too.
	 */
	public ItemStack func_77946_l() { return new ItemStack(name, tag); }

	public NBTTagCompound func_77978_p() { return tag; }
}
