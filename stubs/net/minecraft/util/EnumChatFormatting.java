// Stand-in for Minecraft's EnumChatFormatting: each value prints as its formatting code.
package net.minecraft.util;

public enum EnumChatFormatting
{
	BLUE, RESET;

	@Override
	public String toString() { return this == BLUE ? "\u00a79" : "\u00a7r"; }
}
