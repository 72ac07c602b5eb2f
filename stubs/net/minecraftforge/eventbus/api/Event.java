// Stand-in for Forge 52's Event.
package net.minecraftforge.eventbus.api;

public class Event {
}
