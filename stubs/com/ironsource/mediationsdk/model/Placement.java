// Stand-in for the IronSource mediation SDK: only the members this app calls.
// A load succeeds at once and a show reports opened, shown then closed, on the main looper; no network.
package com.ironsource.mediationsdk.model;

public class Placement {
}
