/* Stand-in for the Minecraft server (the host program), written for HubManager: it loads plug-ins and drives them from console lines. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

/**
 * Usage: java -jar bukkit-standin-1.0-server.jar PLUGIN.jar... then console lines on standard input
 * (see the README), until "stop" or the end of input. Plug-ins keep their data in plugins/NAME under
 * the working directory.
 */
public class StandInServer {

	private final Server server;
	private final World world = new World("world");
	private final File pluginsFolder;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public void sendMessage(String message) {
			server.log("CONSOLE <- " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	public StandInServer(File workFolder, PrintStream out) {
		server = new Server(out);
		Bukkit.setServer(server);
		server.addWorld(world);
		pluginsFolder = new File(workFolder, "plugins");
	}

	public static void main(String[] args) throws Exception {
		StandInServer host = new StandInServer(new File("."), new PrintStream(System.out, true, "UTF-8"));
		for (String jar : args) {
			host.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, StandInServer.class.getClassLoader()));
		}
		host.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				host.run(line);
			} catch (Exception ex) {
				host.server.log("Cannot carry out \"" + line + "\": " + ex);
			}
		}
		host.disable();
	}

	public JavaPlugin load(ClassLoader loader) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(loader, pluginsFolder);
		plugins.add(plugin);
		return plugin;
	}

	public void enable() {
		for (JavaPlugin plugin : plugins) {
			try {
				plugin.onEnable();
			} catch (RuntimeException ex) {
				server.log("Error occurred while enabling " + plugin.getDescription().getName(), ex);
			}
		}
	}

	public void disable() {
		for (JavaPlugin plugin : plugins) {
			server.getPluginManager().disablePlugin(plugin);
		}
	}

	/**
	 * What a server's reload does: disables the plug-ins, loads each jar again in a new class loader
	 * and enables it, while the online players stay online.
	 */
	public void reload() throws Exception {
		disable();
		List<JavaPlugin> old = new ArrayList<>(plugins);
		plugins.clear();
		for (JavaPlugin plugin : old) {
			URLClassLoader loader = (URLClassLoader) plugin.getClass().getClassLoader();
			loader.close();
			load(new URLClassLoader(loader.getURLs(), StandInServer.class.getClassLoader()));
		}
		enable();
		server.log("Reload complete.");
	}

	/**
	 * Carries out one console line, then lets 20 ticks pass. Returns the event the line fired, if any.
	 */
	public Event run(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		Player player = words.length > 1 ? server.getPlayer(words[1]) : null;
		Event event = null;
		switch (words[0]) {
		case "join":
			event = join(words);
			break;
		case "quit":
			if (!server.getOnlinePlayers().contains(player)) {
				server.log(words[1] + " is not online");
				break;
			}
			event = server.quit(player);
			break;
		case "move":
			Location at = player.getLocation();
			player.teleport(new Location(at.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
					words.length > 6 ? Float.parseFloat(words[5]) : at.getYaw(), words.length > 6 ? Float.parseFloat(words[6]) : at.getPitch()));
			break;
		case "food":
			player.setFoodLevel(Integer.parseInt(words[2]));
			break;
		case "reload":
			reload();
			break;
		case "perm":
			player.grant(words[2]);
			break;
		case "hold":
			player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
			break;
		case "use":
			event = act(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItemInHand()));
			break;
		case "click":
			Inventory open = player.getOpenInventory();
			if (open == null) {
				server.log(player.getName() + " has no inventory open");
				break;
			}
			// Past the open inventory's slots come the player's own (its hotbar first); a negative slot
			// is outside the window.
			int slot = Integer.parseInt(words[2]);
			Inventory clicked = slot < 0 ? null : slot < open.getSize() ? open : player.getInventory();
			slot -= clicked == player.getInventory() ? open.getSize() : 0;
			event = act(new InventoryClickEvent(player, open, clicked, slot));
			if (!event.isCancelled() && clicked != null) {
				// Unlike a real server, which moves the clicked item onto the cursor, an
				// uncancelled click here only empties the slot.
				clicked.setItem(slot, null);
			}
			break;
		case "hit":
			Player target = server.getPlayer(words[2]);
			event = damage(target, new EntityDamageByEntityEvent(player, target));
			break;
		case "fall":
			event = damage(player, new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL));
			break;
		case "place":
			event = act(new BlockPlaceEvent(player));
			break;
		case "break":
			event = act(new BlockBreakEvent(player));
			break;
		case "drop":
			event = act(new PlayerDropItemEvent(player));
			break;
		case "pickup":
			event = act(new PlayerPickupItemEvent(player));
			break;
		case "ping":
			event = ping(address(words[1]).getAddress());
			break;
		case "look":
			look(player);
			break;
		default:
			if (words.length > 1 && words[1].startsWith("/")) {
				command(words[0].equals("console") ? console : server.getPlayer(words[0]), words);
			} else {
				server.log("Unknown line: " + line);
			}
		}
		for (int tick = 0; tick < 20; tick++) {
			server.getScheduler().tick();
		}
		return event;
	}

	/**
	 * join NAME [op] [IP:PORT]: a player who joined before comes back as they left.
	 */
	private Event join(String[] words) throws Exception {
		Player player = server.getPlayer(words[1]);
		if (player == null) {
			player = new Player(words[1], new Location(world, 0.5, 64, 0.5, 0, 0));
		}
		player.setOp(false);
		player.setAddress(address("127.0.0.1:" + (50000 + server.getOnlinePlayers().size())));
		for (String word : Arrays.copyOfRange(words, 2, words.length)) {
			if (word.equals("op")) {
				player.setOp(true);
			} else {
				player.setAddress(address(word));
			}
		}
		return server.join(player);
	}

	private static InetSocketAddress address(String ipAndPort) throws Exception {
		int colon = ipAndPort.lastIndexOf(':');
		return new InetSocketAddress(InetAddress.getByName(ipAndPort.substring(0, colon)), Integer.parseInt(ipAndPort.substring(colon + 1)));
	}

	private Event act(Event event) {
		server.getPluginManager().callEvent(event);
		server.log(event.getEventName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
		return event;
	}

	/**
	 * Damage that no listener cancelled takes two health points.
	 */
	private Event damage(Player target, EntityDamageEvent event) {
		if (!act(event).isCancelled()) {
			// Unlike a real server, where the loss follows the event's damage amount, each
			// uncancelled hit or fall here removes a fixed two points, floored at zero, whatever
			// the cause.
			target.setHealth(Math.max(0, target.getHealth() - 2));
		}
		return event;
	}

	private Event ping(InetAddress from) {
		ServerListPingEvent event = new ServerListPingEvent(from, "A Minecraft Server", 20);
		server.getPluginManager().callEvent(event);
		server.log("Ping MOTD: " + event.getMotd());
		server.log("Ping max players: " + event.getMaxPlayers());
		server.log("Ping icon: " + (event.getServerIcon() == null ? "none"
				: event.getServerIcon().getImage().getWidth() + "x" + event.getServerIcon().getImage().getHeight()));
		return event;
	}

	private void command(CommandSender sender, String[] words) {
		String label = words[1].substring(1);
		String[] args = Arrays.copyOfRange(words, 2, words.length);
		for (JavaPlugin plugin : plugins) {
			Command command = plugin.getCommand(label);
			// A command whose executor was never set is skipped here, so the sender ends up with
			// "Unknown command". On a real server the owning plug-in is the default executor.
			if (command == null || command.getExecutor() == null) {
				continue;
			}
			try {
				if (!command.getExecutor().onCommand(sender, command, label, args)) {
					// The usage text is sent exactly as it is stored. A real server first replaces
					// "<command>" with the label and sends each line of the usage separately.
					sender.sendMessage(command.getUsage());
				}
			} catch (RuntimeException ex) {
				server.log("Unhandled exception executing command '" + label + "' in plugin " + plugin.getDescription().getName(), ex);
			}
			return;
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	private void look(Player player) {
		server.log(player.getName() + ": game mode " + player.getGameMode() + ", flight " + player.getAllowFlight()
				+ ", health " + player.getHealth() + "/" + player.getMaxHealth() + ", food " + player.getFoodLevel()
				+ ", fire ticks " + player.getFireTicks() + ", at " + player.getLocation() + ", difficulty " + player.getWorld().getDifficulty());
		for (PotionEffect effect : player.getActivePotionEffects()) {
			server.log("  effect " + effect);
		}
		PlayerInventory inventory = player.getInventory();
		for (int slot = 0; slot < 9; slot++) {
			server.log("  hotbar " + slot + (slot == inventory.getHeldItemSlot() ? " (held)" : "") + ": " + inventory.getItem(slot));
		}
		server.log("  helmet: " + inventory.getHelmet());
		server.log("  chestplate: " + inventory.getChestplate());
		server.log("  leggings: " + inventory.getLeggings());
		server.log("  boots: " + inventory.getBoots());
		Inventory open = player.getOpenInventory();
		server.log("  open inventory: " + (open == null ? "none" : open.getTitle()));
		for (int slot = 0; open != null && slot < open.getSize(); slot++) {
			server.log("    " + slot + ": " + open.getItem(slot));
		}
		for (Player other : server.getOnlinePlayers()) {
			if (!player.canSee(other)) {
				server.log("  hidden: " + other.getName());
			}
		}
	}
}
