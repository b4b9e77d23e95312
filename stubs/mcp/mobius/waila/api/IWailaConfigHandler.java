// Stand-in for Waila's IWailaConfigHandler.
package mcp.mobius.waila.api;

public interface IWailaConfigHandler
{
}
