// Stands in for a player on a Bukkit server, which cannot be had here.
package stubs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.bukkit.entity.Player;

public class StubPlayer implements Player {
    public final List<String> messages = new ArrayList<>();
    private final StubServer server;
    private final String name;
    private final boolean playedBefore;
    private final boolean op;
    private final List<String> granted;

    StubPlayer(StubServer server, String name, boolean playedBefore, boolean op, String... granted) {
        this.server = server;
        this.name = name;
        this.playedBefore = playedBefore;
        this.op = op;
        this.granted = Arrays.asList(granted);
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(name + " <- " + message);
    }

    public String getName() {
        return name;
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public boolean hasPermission(String permission) {
        Map<?, ?> declared = (Map<?, ?>) server.declared("permissions").get(permission);
        if (granted.contains(permission)) {
            return true;
        } else if (declared == null) {
            return op;
        }
        Object value = declared.get("default");
        String given = value == null ? "op" : value.toString();
        // Only the exact defaults true, op and not op grant here, whereas Bukkit also reads other
        // spellings such as notop or !op.
        return given.equals("true") || given.equals("op") && op || given.equals("not op") && !op;
    }

    public boolean isOp() {
        return op;
    }
}
