// Stand-in for Minecraft's NBTTagCompound: a map of named values, with Minecraft's defaults for an absent key.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound
{
	private final Map<String, Object> values = new HashMap<String, Object>();

	private Object get(String key, Object absent) { return values.containsKey(key) ? values.get(key) : absent; }

	public boolean func_74764_b(String key) { return values.containsKey(key); }

	public void func_82580_o(String key) { values.remove(key); }

	public void func_74778_a(String key, String value) { values.put(key, value); }

	public void func_74780_a(String key, double value) { values.put(key, value); }

	public void func_74757_a(String key, boolean value) { values.put(key, value); }

	public void func_74782_a(String key, NBTTagCompound value) { values.put(key, value); }

	public String func_74779_i(String key) { return (String) get(key, ""); }

	/**
	 * A non-number under the key throws ClassCastException here, whereas Minecraft's getDouble
	 * returns 0.0.
	 */
	public double func_74769_h(String key) { return (Double) get(key, 0.0d); }

	public boolean func_74767_n(String key) { return (Boolean) get(key, false); }

	public NBTTagCompound func_74775_l(String key) { return (NBTTagCompound) get(key, new NBTTagCompound()); }
}
