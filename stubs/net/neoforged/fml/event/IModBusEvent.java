// Plain stand-in for NeoForge: only what is called.
package net.neoforged.fml.event;

/** Marks the events that go on a mod's own bus; the game bus refuses them. */
public interface IModBusEvent {
}
