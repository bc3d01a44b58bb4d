/*
 * Checks the listeners that guard the hub: the pvp gate on hits between players, fall damage, and
 * building, dropping and picking up by non-op players. Each test starts from the config written on
 * enable, flips one key with getConfig().set and repeats the same console action, so each pair of
 * assertions shows what that key changes. Players joined with the op word stand for operators, who
 * must pass whatever the config says.
 */
package org.norrinia;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GuardTest extends PluginTestBase {

	@Test
	void aHitNeedsBothFlagsAndTheTargetIsCheckedFirst() throws Exception {
		run("join Steve", "join Alex");
		// Neither player is in the PVP map yet, so the hit is refused for the target before the
		// attacker is looked at.
		assertTrue(run("hit Steve Alex").isCancelled());
		assertEquals(1, count("Steve <- " + color("&4Error: &cThat player is not available for pvp")));
		plugin.getPVP().put("Alex", true);
		// Now only the target is flagged, so the attacker's own missing flag is what blocks the
		// hit.
		assertTrue(run("hit Steve Alex").isCancelled());
		assertEquals(1, count("Steve <- " + color("&4Error: &cPVP is not available for you")));
		plugin.getPVP().put("Steve", true);
		assertFalse(run("hit Steve Alex").isCancelled());
		// Join heals to 20, so 18 means only the one uncancelled hit dealt its 2 damage.
		assertEquals(18, player("Alex").getHealth());
	}

	@Test
	void joinResetsTheFlagFromPvpDefault() throws Exception {
		run("join Steve");
		plugin.getPVP().put("Steve", true);
		run("quit Steve", "join Steve");
		// The true set before quitting does not survive a rejoin, because join writes the
		// PVP-default value over it.
		assertEquals(Boolean.FALSE, plugin.getPVP().get("Steve"));
	}

	@Test
	void fallDamageIsCancelledOnlyWithNoFall() throws Exception {
		run("join Steve");
		assertTrue(run("fall Steve").isCancelled());
		// NoFall is on by default, so the first fall is cancelled; once it is off the fall lands
		// and health drops from 20 to 18.
		plugin.getConfig().set("NoFall", false);
		assertFalse(run("fall Steve").isCancelled());
		assertEquals(18, player("Steve").getHealth());
	}

	@Test
	void nonOpsCannotBuildUnlessAllowedAndOpsAlwaysCan() throws Exception {
		run("join Steve", "join Olivia op");
		assertTrue(run("place Steve").isCancelled());
		assertTrue(run("break Steve").isCancelled());
		assertTrue(output().contains("Steve <- " + color("&4Error: &cYou cannot place blocks")));
		assertTrue(output().contains("Steve <- " + color("&4Error: &cYou cannot break blocks")));
		assertFalse(run("place Olivia").isCancelled());
		assertFalse(run("break Olivia").isCancelled());
		// With both keys true, non-ops may build as well.
		plugin.getConfig().set("place-block", true);
		plugin.getConfig().set("break-block", true);
		assertFalse(run("place Steve").isCancelled());
		assertFalse(run("break Steve").isCancelled());
	}

	@Test
	void nonOpsCannotDropOrPickUpWhileForbiddenAndOpsAlwaysCan() throws Exception {
		run("join Steve", "join Olivia op");
		assertTrue(run("drop Steve").isCancelled());
		assertTrue(run("pickup Steve").isCancelled());
		assertFalse(run("drop Olivia").isCancelled());
		assertFalse(run("pickup Olivia").isCancelled());
		// NoDrop and NoPickup forbid when true, so setting them false lifts the ban for Steve.
		plugin.getConfig().set("NoDrop", false);
		plugin.getConfig().set("NoPickup", false);
		assertFalse(run("drop Steve").isCancelled());
		assertFalse(run("pickup Steve").isCancelled());
	}
}
