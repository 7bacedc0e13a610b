// Stand-in for a lookup class of the hidden code (see README): it resolves nothing; every lookup throws.
package su.ixneren.sourengine;

public final class IxneRenReflection extends MemberLookup {
}
