/*
 * Drives the plugin named in plugin.yml through StubServer: each test builds a server, joins
 * players with an op flag and granted permissions, then reads what the list command sends back
 * with colour codes stripped. The tests check that enabling logs exactly one message and that each
 * joining player shows on one rank line. They also check that quitting clears that entry and that
 * the reply ends with a blank line and the player total.
 */
package me.PribeRa.StaffList;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import org.junit.Test;
import stubs.StubPlayer;
import stubs.StubServer;

public class ListTest {
    private static java.util.List<String> list(StubServer server, StubPlayer player) {
        server.dispatch(player, "list");
        // Drops each section sign along with the character after it, so coloured headers compare
        // as plain text. The player's messages list holds every line sent since joining, and Zed's
        // first join sends nothing, so the result holds only the list reply.
        return player.messages.stream().map(m -> m.replaceAll("\u00a7.", "")).collect(Collectors.toList());
    }

    @Test
    public void enableLogsAndJoinListsUnderFirstRankHeld() throws Exception {
        java.util.List<String> logged = new ArrayList<>();
        Logger logger = Logger.getLogger("StubServer");
        // Records every message logged to the StubServer logger; since add returns true, each
        // record is still let through.
        logger.setFilter(record -> logged.add(record.getMessage()));
        StubServer server = new StubServer(20);
        // Enabling must log exactly one record, before any player joins.
        assertEquals(Arrays.asList("JoinAndLeave Enabled"), logged);
        StubPlayer zed = server.join("Zed", false);
        server.join("Kai", false, "admin.list", "moderator.list", "helper.list");
        server.join("Mia", true);
        server.join("Tom", true, "youtuber.list");
        // Kai holds three rank permissions but shows only under Helper, the earliest of them in
        // this order. Mia, an op with no grants, shows under Owner, and Zed, with neither, is on
        // no rank line.
        assertEquals(Arrays.asList("[YouTuber] [Tom]", "[Pre-Helper] []", "[Helper] [Kai]", "[Moderator] []",
                "[Developer] []", "[Admin] []", "[Owner] [Mia]"), list(server, zed).subList(0, 7));
        server.quit("Zed");
        // This second join, for which hasPlayedBefore is true, sends Zed exactly one empty line.
        assertEquals(Arrays.asList(""), server.join("Zed", false).messages);
    }

    @Test
    public void quitTakesPlayerOffTheRankJoinGave() throws Exception {
        StubServer server = new StubServer(20);
        StubPlayer zed = server.join("Zed", false);
        server.join("Kai", false, "moderator.list", "helper.list");
        server.join("Mia", true);
        server.quit("Kai");
        server.quit("Mia");
        java.util.List<String> lines = list(server, zed);
        // In the fixed rank order, index 2 is the Helper line and index 6 the Owner line, so both
        // being empty shows that each quit removed the player from the rank their join chose.
        assertEquals("[Helper] []", lines.get(2));
        assertEquals("[Owner] []", lines.get(6));
    }

    @Test
    public void listShowsRanksAndTotal() throws Exception {
        StubServer server = new StubServer(30);
        StubPlayer zed = server.join("Zed", false);
        server.join("Kai", false, "developer.list");
        // Nine lines: seven rank rows, a blank line and the total, which counts both online
        // players against the 30 given to the constructor.
        assertEquals(Arrays.asList("[YouTuber] []", "[Pre-Helper] []", "[Helper] []", "[Moderator] []",
                "[Developer] [Kai]", "[Admin] []", "[Owner] []", "", "SERVER >> Total Players: 2/30"),
                list(server, zed));
        java.util.List<String> console = new ArrayList<>();
        // A sender that is not a Player still gets all nine lines.
        server.dispatch(console::add, "list");
        assertEquals(9, console.size());
    }
}
