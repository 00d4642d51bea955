package valranex;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import valranex.entity.PocketAbyssPistolEntity;
import valranex.item.PocketAbyssPistolItem;

/**
 * Pocket Abyss Pistol Mod
 * 
 * A mischievous item that traps players in a pocket dimension until they
 * build 20 blocks up to escape
 * 
 * Features:
 * - Shoots projectiles that teleport players to an 80x80 pocket dimension
 * - Requires building 20 blocks up to escape
 * - Creepy decorations in the pocket dimension
 */
public class PocketAbyssPistol implements ModInitializer {
	/**
	 * Serves both as the namespace of every identifier registered here and as the logger name. The
	 * item and the entity type share the same path, which is allowed because they live in
	 * different registries.
	 */
	public static final String MOD_ID = "pocket-abyss-pistol-dpoxwzlf";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Register item
	public static class_1792 POCKET_ABYSS_PISTOL_ITEM;

	// Register entity
	public static final class_5321<class_1299<?>> POCKET_ABYSS_PISTOL_ENTITY_TYPE_KEY = class_5321.method_29179(class_7924.field_41266,
			class_2960.method_60655(MOD_ID, "valranex"));
	/**
	 * Registered during class initialization, not in onInitialize, so the entity type exists as
	 * soon as anything first touches this class, including the client initializer. Hitbox is 0.25
	 * by 0.25, tracked within 4 blocks and updated every 20 ticks.
	 */
	public static final class_1299<PocketAbyssPistolEntity> POCKET_ABYSS_PISTOL_ENTITY_TYPE = class_2378.method_39197(
		class_7923.field_41177, POCKET_ABYSS_PISTOL_ENTITY_TYPE_KEY, FabricEntityTypeBuilder.create(class_1311.field_17715, PocketAbyssPistolEntity::new).dimensions(class_4048.method_18385(0.25f, 0.25f)).trackRangeBlocks(4).trackedUpdateRate(20).build(POCKET_ABYSS_PISTOL_ENTITY_TYPE_KEY)
	);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Pocket Abyss Pistol Mod!");

		// Register items
		class_5321<class_1792> itemRegistryKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "valranex"));
		// The registry key must be on the settings before the item is constructed. registerItem
		// attaches it and only then calls the factory.
		POCKET_ABYSS_PISTOL_ITEM = registerItem(itemRegistryKey,
			(settings) -> new PocketAbyssPistolItem(settings.method_7889(1).method_7895(64)), new class_1792.class_1793().method_63686(itemRegistryKey).method_7889(1).method_7895(64));

		// Add items to item group
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register((itemGroup) -> itemGroup.method_45421(POCKET_ABYSS_PISTOL_ITEM));
	}

	/**
	 * Helper method to register items
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> itemKey, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		// Attaching the key here keeps the helper correct even for settings passed in without one.
		T item = factory.apply(settings.method_63686(itemKey));
		// Registered after construction, so the registered instance is the same object returned
		// and stored in POCKET_ABYSS_PISTOL_ITEM.
		class_2378.method_39197(class_7923.field_41178, itemKey, item);

		return item;
	}
}
