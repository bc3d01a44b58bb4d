/* Stand-in for the Minecraft server's Bukkit API, written for HubManager: only what the plug-in calls. */
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * What a player receives is printed on the server's console as "NAME <- ...".
 */
public class Player extends Entity {

	private final String name;
	private boolean op;
	private InetSocketAddress address;
	private final Set<String> permissions = new HashSet<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private double health = 20;
	private int foodLevel = 20;
	private int fireTicks;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory openInventory;
	private final Set<Player> hidden = new LinkedHashSet<>();

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	/**
	 * Stand-in only: the address the player joins from.
	 */
	public void setAddress(InetSocketAddress address) {
		this.address = address;
	}

	/**
	 * Stand-in only: grants a permission, as a permissions plug-in would.
	 */
	public void grant(String permission) {
		permissions.add(permission);
	}

	/**
	 * Ops have every permission; others only what was granted.
	 */
	@Override
	public boolean hasPermission(String name) {
		return op || permissions.contains(name);
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().log(name + " <- " + message);
	}

	public void sendTitle(String title, String subtitle) {
		Bukkit.getServer().log(name + " <- title " + title + " / subtitle " + subtitle);
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().log(name + " was kicked: " + message);
		Bukkit.getServer().quit(this);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public double getMaxHealth() {
		return 20;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	/**
	 * An effect replaces one of the same type.
	 */
	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Tells the listeners first (InventoryOpenEvent); a cancelled open leaves the player as they were.
	 */
	public void openInventory(Inventory inventory) {
		InventoryOpenEvent event = new InventoryOpenEvent(this, inventory);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return;
		}
		openInventory = inventory;
		Bukkit.getServer().log(name + " opened inventory " + inventory.getTitle());
	}

	/**
	 * The inventory the player has open, or null.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	public void updateInventory() {
	}

	/**
	 * A player cannot hide himself from himself.
	 */
	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player);
		}
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}
}
