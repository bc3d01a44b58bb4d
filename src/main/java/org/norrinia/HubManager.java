/*
 * Runs the hub plugin's life cycle and holds the state that its listeners and the /hub command
 * share. On enable it loads config.yml and caches the MOTD, publishes itself through getInstance,
 * and registers the event listeners and the hub command executor. It then gives each online player
 * a PVP flag from "PVP-default" and full food, and sets the hub world's difficulty. The PVP map is
 * keyed by player name, and callers of getPVP change it in place. Helpers turn config text into
 * potion effects and difficulties, build a placeholder item and fill an inventory with one item.
 */
package org.norrinia;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.norrinia.commands.HubCommand;
import org.norrinia.listeners.Blocks;
import org.norrinia.listeners.GiveCustomItems;
import org.norrinia.listeners.GivePotion;
import org.norrinia.listeners.PVPEvent;
import org.norrinia.listeners.PlayerClick;
import org.norrinia.listeners.PlayerDrop;
import org.norrinia.listeners.PlayerGamemode;
import org.norrinia.listeners.PlayerGreet;
import org.norrinia.listeners.PlayerPick;
import org.norrinia.listeners.PlayerSpawn;
import org.norrinia.listeners.SendFirework;
import org.norrinia.listeners.SendMOTD;
import org.norrinia.listeners.TitleMOTD;
import org.norrinia.utils.CreateInventory;
import org.norrinia.utils.StringSerializer;
import org.norrinia.utils.StringUtil;

public class HubManager extends JavaPlugin{
	
	/**
	 * Set in onEnable after loadConfig and before any listener or the command executor is created;
	 * getInstance returns null until then.
	 */
	private static HubManager instance;
	private List<String> motd;
	/**
	 * Maps player name to PVP flag. Entries are added for players online at enable and overwritten
	 * by /hub reload; nothing here removes a name.
	 */
	private HashMap<String,Boolean>pvp = new HashMap<>(); 
	/**
	 * Built last in initListeners, so getCreateInventory returns null before onEnable has run.
	 */
	private CreateInventory createInventory;
	
	public void onEnable(){
		// Runs first so that config.yml exists on disk and the MOTD list is cached before any
		// listener or command is created.
		this.loadConfig();
		instance = this;
		this.getLogger().info("HubManager v"+this.getDescription().getVersion() + " Successfully enabled");
		this.initListeners();
		this.getCommand("hub").setExecutor(new HubCommand());
		// Players already online when the plugin enables get their flag and full food here.
		for(Player p : Bukkit.getServer().getOnlinePlayers()){
			pvp.put(p.getName(), getConfig().getBoolean("PVP-default"));
			while(p.getFoodLevel() < 20){
				p.setFoodLevel(20);
			}
		}
		// Needs the world named by "Hub" to be loaded; "hub-diff" goes through getDifficulty, so
		// "Hard" gives Difficulty.HARD.
		Bukkit.getWorld(this.getConfig().getString("Hub")).setDifficulty(getDifficulty(this.getConfig().getString("hub-diff")));	
		File file = new File(this.getDataFolder(),"potions.yml");
		// Copied from the jar only when missing; saveResource with false never replaces an
		// existing file, so edits made on the server survive.
		if(!file.exists()){
			this.saveResource("potions.yml", false);
		}
	}

	/**
	 * Each listener is built with no arguments and registered with this plugin as its owner.
	 */
	private void initListeners(){
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new PlayerDrop(), this);
		pm.registerEvents(new PlayerPick(), this);
		pm.registerEvents(new PlayerGreet(), this);
		pm.registerEvents(new SendMOTD(), this);
		pm.registerEvents(new PlayerGamemode(), this);
		pm.registerEvents(new PlayerSpawn(), this);
		pm.registerEvents(new TitleMOTD(), this);
		pm.registerEvents(new PVPEvent(), this);
		pm.registerEvents(new Blocks(), this);
		pm.registerEvents(new GivePotion(), this);
		pm.registerEvents(new SendFirework(), this);
		pm.registerEvents(new GiveCustomItems(), this);
		pm.registerEvents(new PlayerClick(), this);
		createInventory = new CreateInventory(this);
	}
	
	public void onDisable(){
		this.getLogger().info("HubManager v"+this.getDescription().getVersion() + " Successfully disabled");
	}

	/**
	 * The MOTD list is cached here. getMOTD returns this list until loadConfig runs again;
	 * reloadConfig alone does not refresh it, so /hub reload runs both.
	 */
	public void loadConfig(){
		this.saveDefaultConfig();
		this.motd = this.getConfig().getStringList("MOTD");
	}
	
	public static HubManager getInstance(){
		return instance;
	}
	
	/**
	 * The one wardrobe menu builder, registered as a listener by initListeners.
	 */
	public CreateInventory getCreateInventory(){
		return createInventory;
	}
	
	public List<String> getMOTD(){
		return motd;
	}
	
	public HashMap<String,Boolean> getPVP(){
		return pvp;
	}

	/**
	 * Matches a config name ignoring case, and multi-word effects accept a space or an underscore:
	 * "Night Vision" and "NIGHT_VISION" both give NIGHT_VISION, and "jump", "jump boost" or
	 * "Jump_Boost" give JUMP. Any unlisted name returns null, so callers must check, and a null
	 * type throws.
	 */
	public PotionEffectType CustomPotion(String type){
		
		if(type.toLowerCase().equals("absorption")){return PotionEffectType.ABSORPTION; }
		if(type.toLowerCase().equals("blindness")){return PotionEffectType.BLINDNESS; }
		if(type.toLowerCase().equals("confusion")){return PotionEffectType.CONFUSION;	}
		if(type.toLowerCase().equals("damage resistance") || type.toLowerCase().equals("damage_resistance")){return PotionEffectType.DAMAGE_RESISTANCE;	}
		if(type.toLowerCase().equals("fast digging") || type.toLowerCase().equals("fast_digging")){return PotionEffectType.FAST_DIGGING;}
		if(type.toLowerCase().equals("fire resistance") || type.toLowerCase().equals("fire_resistance")){return PotionEffectType.FIRE_RESISTANCE; }
		if(type.toLowerCase().equals("glowing")){return PotionEffectType.GLOWING;	}
		if(type.toLowerCase().equals("harm")){return PotionEffectType.HARM;	}
		if(type.toLowerCase().equals("heal")){ return PotionEffectType.HEAL; }
		if(type.toLowerCase().equals("health boost") || type.toLowerCase().equals("health_boost")) {return PotionEffectType.HEALTH_BOOST; }
		if(type.toLowerCase().equals("hunger")){	return PotionEffectType.HUNGER;		}
		if(type.toLowerCase().equals("increase damage") || type.toLowerCase().equals("increase_damage")){ return PotionEffectType.INCREASE_DAMAGE; }
		if(type.toLowerCase().equals("invisibility")){return PotionEffectType.INVISIBILITY;	}
		if(type.toLowerCase().equals("jump") || type.toLowerCase().equals("jump boost") || type.toLowerCase().equals("jump_boost")){	return PotionEffectType.JUMP; }
		if(type.toLowerCase().equals("levitation")){return PotionEffectType.LEVITATION;}
		if(type.toLowerCase().equals("luck") || type.toLowerCase().equals("lucky")){	return PotionEffectType.LUCK;}
		if(type.toLowerCase().equals("night vision") || type.toLowerCase().equals("night_vision")){return PotionEffectType.NIGHT_VISION; }
		if(type.toLowerCase().equals("poison")){return PotionEffectType.POISON;	}
		if(type.toLowerCase().equals("regeneration")){ return PotionEffectType.REGENERATION;  }
		if(type.toLowerCase().equals("saturation")){return PotionEffectType.SATURATION;	}
		if(type.toLowerCase().equals("slow")){return PotionEffectType.SLOW;	}
		if(type.toLowerCase().equals("slow digging") || type.toLowerCase().equals("slow_digging")){return PotionEffectType.SLOW_DIGGING;	}
		if(type.toLowerCase().equals("speed")){return PotionEffectType.SPEED;}
		if(type.toLowerCase().equals("unluck")){	return PotionEffectType.UNLUCK;}
		if(type.toLowerCase().equals("water breathing") || type.toLowerCase().equals("water_breathing")){return PotionEffectType.WATER_BREATHING;		}
		if(type.toLowerCase().equals("weakness")){	return PotionEffectType.WEAKNESS;}
		if(type.toLowerCase().equals("wither")){ return PotionEffectType.WITHER;   }
		return null;
	}
	
	/**
	 * Each call returns a new StringUtil set to the given colour-code character; nothing is cached
	 * or shared.
	 */
	public StringSerializer loadSerializer(char replacement){
		StringUtil util = new StringUtil();
		util.setReplacement(replacement);
		return util;
	}
	
	/**
	 * Maps a name to a Difficulty. Case is ignored, and unknown
	 * names return null.
	 */
	public Difficulty getDifficulty(String diff){
		if(diff.equalsIgnoreCase("easy")){ return Difficulty.EASY; }
		if(diff.equalsIgnoreCase("peaceful")){ return Difficulty.PEACEFUL; }
		if(diff.equalsIgnoreCase("hard")){ return Difficulty.HARD; }
		if(diff.equalsIgnoreCase("normal")){ return Difficulty.NORMAL; }
		return null;
	}
	
	/**
	 * Builds a new stack on every call: one stained glass pane with data value 15, a name coloured
	 * from '&' codes, and enchantments hidden.
	 */
	public ItemStack PlaceHolder(){
		StringSerializer serializer = this.loadSerializer('&');
		ItemStack placeholder = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta pmeta = placeholder.getItemMeta();
		pmeta.setDisplayName(serializer.ColorSerializer("&b&lPlaceholder"));
		pmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		placeholder.setItemMeta(pmeta);
		return placeholder;
	}
	
	/**
	 * Overwrites every slot from 0 to getSize()-1 with the same stack, whether or not it is
	 * occupied, so real items must be placed after this call; a 27-slot inventory gets 27 writes.
	 */
	public void fillHoles(Inventory inv, ItemStack item){
		for(int i = 0; i < inv.getSize(); i++){
			inv.setItem(i, item);
		}
	}
}
