// Stand-in for the game and Forge's loader: loads a @Mod class, keeps the server's and the client's level and the one player, and offers the player's acts; main plays the example scene.
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.github.garledor.redstoneextended.RedstoneExtended;
import io.github.garledor.redstoneextended.setup.registries.REBlocks;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class Host {
    public final Level server = new Level(false);
    public final Level client = new Level(true);
    public final ServerPlayer player = new ServerPlayer(server);
    public final Minecraft minecraft = new Minecraft(client, new Player(client), player);

    public Host(Class<?> modClass) throws Exception {
        server.mirror = client;
        IEventBus modBus = BusBuilder.builder().build();
        new FMLJavaModLoadingContext(modBus::addListener);
        modClass.getConstructor().newInstance();
        // Only these six registries get a RegisterEvent here, whereas Forge fires one for every
        // registry.
        for (ResourceKey<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES,
                ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new FMLClientSetupEvent());
        String lang = "/assets/" + modClass.getAnnotation(Mod.class).value() + "/lang/en_us.json";
        try (Reader reader = new InputStreamReader(Host.class.getResourceAsStream(lang), StandardCharsets.UTF_8)) {
            Component.LANG.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
        }
    }

    public void place(Block block, BlockPos pos, Direction look, Direction horizontal) {
        server.m_7731_(pos, block.m_5573_(new BlockPlaceContext(look, horizontal)), 3);
    }

    public InteractionResult use(BlockPos pos) {
        BlockState state = server.getBlockState(pos);
        return state.m_60734_().m_6227_(state, server, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
    }

    /** Replaces the text of the open screen's field (counted from 0) with what is typed. */
    public void type(int field, String text) {
        minecraft.screen.renderables.stream().filter(EditBox.class::isInstance).map(EditBox.class::cast).toList().get(field).m_94144_(text);
    }

    public List<String> render() {
        GuiGraphics graphics = new GuiGraphics();
        minecraft.screen.m_88315_(graphics, 0, 0, 0);
        return graphics.lines;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Both levels tick in turn on this one thread, server first, whereas the game runs its
            // integrated server on a thread of its own.
            server.tick();
            client.tick();
            if (player.containerMenu != null && !player.containerMenu.m_6875_(player)) {
                player.containerMenu = null;
                minecraft.player.containerMenu = null;
                minecraft.setScreen(null);
            }
        }
    }

    public void breakBlock(BlockPos pos) {
        server.removeBlock(pos);
    }

    /** Saves each block entity of the server and loads it into a fresh one; the client's get fresh ones with no data. */
    public void saveAndLoad() {
        for (BlockEntity saved : List.copyOf(server.blockEntities.values())) {
            CompoundTag tag = new CompoundTag();
            saved.m_183515_(tag);
            BlockPos pos = saved.m_58899_();
            BlockState state = server.getBlockState(pos);
            BaseEntityBlock block = (BaseEntityBlock) state.m_60734_();
            BlockEntity loaded = block.m_142194_(pos, state);
            loaded.m_142466_(tag);
            server.setBlockEntity(loaded);
            client.setBlockEntity(block.m_142194_(pos, state));
        }
    }

    /** The strength that the block at pos gives to its neighbour in the direction toward. */
    public int signal(BlockPos pos, Direction toward) {
        return server.m_277185_(pos, toward.m_122424_());
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host(RedstoneExtended.class);
        BlockPos clockPos = new BlockPos(0, 0, 0);
        BlockPos delayPos = clockPos.m_121945_(Direction.EAST);
        // The delay is placed first, so it ticks first and reads the clock as it stood at the step before
        host.place(REBlocks.REDSTONE_DELAY.getBlock().get(), delayPos, Direction.EAST, Direction.EAST);
        host.place(REBlocks.CLOCK_CIRCUIT.getBlock().get(), clockPos, Direction.EAST, Direction.EAST);
        host.use(clockPos);
        host.type(0, "3");
        System.out.println("Clock circuit screen, on setting typed as 3:");
        host.render().forEach(line -> System.out.println("  " + line));
        for (int step = 1; step <= 12; step++) {
            host.tick(2);
            System.out.println("step " + step + ": clock gives " + host.signal(clockPos, Direction.EAST)
                    + ", delay gives " + host.signal(delayPos, Direction.EAST));
        }
    }
}
