// Stand-in for Forge 52: base of the events posted on a bus.
package net.minecraftforge.eventbus.api;

public class Event {
}
