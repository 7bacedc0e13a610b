// Stand-in for a lookup class of the hidden code (see README, "Hidden code").
package su.ixneren.sourengine;

public final class MemberResolver extends HiddenLookup {
}
