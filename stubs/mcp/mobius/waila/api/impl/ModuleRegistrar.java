// Stand-in for Waila's ModuleRegistrar: keeps the registered providers by tile class.
package mcp.mobius.waila.api.impl;

import java.util.HashMap;
import java.util.Map;

import mcp.mobius.waila.api.IWailaDataProvider;

public class ModuleRegistrar
{
	private static final ModuleRegistrar INSTANCE = new ModuleRegistrar();
	public final Map<Class<?>, IWailaDataProvider> bodyProviders = new HashMap<Class<?>, IWailaDataProvider>();
	public final Map<Class<?>, IWailaDataProvider> nbtProviders = new HashMap<Class<?>, IWailaDataProvider>();

	public static ModuleRegistrar instance() { return INSTANCE; }

	/**
	 * Keeps one provider per class, a later one replacing it; Waila keeps and calls every one.
	 */
	public void registerBodyProvider(IWailaDataProvider provider, Class<?> clazz) { bodyProviders.put(clazz, provider); }

	public void registerNBTProvider(IWailaDataProvider provider, Class<?> clazz) { nbtProviders.put(clazz, provider); }
}
