// Stands in for a Bukkit server, which cannot be had here.
package stubs;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StubServer implements Server {
    private final Map<String, Object> description;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, StubPlayer> online = new LinkedHashMap<>();
    private final Set<String> joinedBefore = new HashSet<>();
    private final int maxPlayers;
    private final JavaPlugin plugin;

    public StubServer(int maxPlayers) throws Exception {
        this.maxPlayers = maxPlayers;
        Bukkit.setServer(this);
        description = new Yaml().load(StubServer.class.getResourceAsStream("/plugin.yml"));
        Class<?> main = Class.forName((String) description.get("main"));
        plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public StubPlayer join(String name, boolean op, String... granted) {
        // Played-before status comes only from names joined earlier on this server object, not
        // from saved player data as on Bukkit.
        StubPlayer player = new StubPlayer(this, name, !joinedBefore.add(name), op, granted);
        online.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(String name) {
        pluginManager.callEvent(new PlayerQuitEvent(online.get(name)));
        online.remove(name);
    }

    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        String name = words[0].toLowerCase(Locale.ROOT);
        // Only names listed under commands in plugin.yml are found here, whereas Bukkit would also
        // match their declared aliases.
        if (!declared("commands").containsKey(name)) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        // A false result is only returned here, whereas Bukkit would also send the command's usage
        // text.
        return plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    Map<?, ?> declared(String section) {
        return (Map<?, ?>) description.get(section);
    }

    public Logger getLogger() {
        return Logger.getLogger("StubServer");
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<StubPlayer> getOnlinePlayers() {
        return online.values();
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 20);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.trim().split(" +");
            if (words[0].equals("join")) {
                boolean op = words.length > 2 && words[2].equals("op");
                server.join(words[1], op, Arrays.copyOfRange(words, op ? 3 : 2, words.length));
            } else if (words[0].equals("quit")) {
                server.quit(words[1]);
            } else if (line.contains("/")) {
                server.dispatch(server.online.get(words[0]), line.substring(line.indexOf('/') + 1));
            }
        }
    }
}
