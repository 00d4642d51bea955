package valranex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_953;

/**
 * Client-side initializer for Pocket Abyss Pistol Mod
 * Handles client-side rendering registration for the Pocket Abyss Pistol's custom entity
 */
@Environment(EnvType.CLIENT)
public class PocketAbyssPistolClient implements ClientModInitializer {
	/**
	 * Reading POCKET_ABYSS_PISTOL_ENTITY_TYPE below initializes the common class, so the entity type
	 * is registered before its renderer is attached.
	 */
	@Override
	public void onInitializeClient() {
		// Register client-side entity renderers for the Pocket Abyss Pistol's custom projectile entity
		EntityRendererRegistry.register(PocketAbyssPistol.POCKET_ABYSS_PISTOL_ENTITY_TYPE, (context) -> new class_953(context));
		PocketAbyssPistol.LOGGER.info("Pocket Abyss Pistol Mod Client Initializer loaded.");
	}
}
