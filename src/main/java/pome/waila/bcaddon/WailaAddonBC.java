/*
 * Acts as the Forge mod entry point, loaded after Waila and BuildCraft|Silicon, and its init hands
 * HUD registration to the proxy. Its static helpers serve the providers: they turn checked
 * reflection errors into RuntimeException, drop NBT keys, and format times and board names.
 */
package pome.waila.bcaddon;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import pome.waila.bcaddon.ploxies.CommonProxy;

@Mod(modid = "WailaAddonBC", name = "WailaAddonBC", version = "1.0", dependencies = "required-after:Waila;required-after:BuildCraft|Silicon")
public class WailaAddonBC
{
	public static CommonProxy proxy = new CommonProxy();

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		proxy.registerHUDModules();
	}

	public static Object Invoke(Method method, Object target, Object... args)
	{
		try
		{
			return method.invoke(target, args);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public static Object getFieldValue(Field field, Object target)
	{
		try
		{
			return field.get(target);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public static void removeTag(NBTTagCompound nbt, String key)
	{
		nbt.func_82580_o(key);
	}

	// As 1h2m5s, without the units before the first non-zero one
	public static String formatTime(double seconds)
	{
		// Infinite or NaN estimates print "?". Otherwise the fraction is cut off, so 3725.2 gives
		// whole 3725, then 5s, then 62 % 60 = 2m, then 1h, i.e. "1h2m5s". Once a higher unit
		// shows, a zero lower unit still prints, as 3605 gives "1h0m5s".
		if (Double.isInfinite(seconds) || Double.isNaN(seconds))
			return "?";
		long whole = (long) seconds;
		String time = whole % 60 + "s";
		if (whole >= 60)
			time = whole / 60 % 60 + "m" + time;
		if (whole >= 3600)
			time = whole / 3600 + "h" + time;
		return time;
	}

	// A programmed redstone board keeps its kind as "id" in its tag
	public static String getRedstoneBoardName(ItemStack stack)
	{
		NBTTagCompound tag = stack.func_77978_p();
		// A stack with no tag, or a tag without "id", gives "UNKNOWN"; otherwise the stored string
		// is returned.
		if (tag == null || !tag.func_74764_b("id"))
			return "UNKNOWN";
		return tag.func_74779_i("id");
	}
}
