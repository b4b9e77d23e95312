// Stand-in for Forge's @Mod: marks the mod class that Forge loads.
package cpw.mods.fml.common;

/**
 * Lacks Forge's runtime retention.
 */
public @interface Mod
{
	String modid();

	String name();

	String version();

	String dependencies();

	@interface EventHandler
	{
	}
}
