/*
 * End-to-end tests driven through a Host built from the mod class. The Host gives access to server
 * and client levels, the player, the open screen, and helpers to place, use and break blocks, type
 * into screen fields, advance ticks, read signals and render. The tests cover registration, the
 * facing chosen at placement, the clock's cycle and its sync to the client, chains of delays, the
 * delay screen, rejection of bad settings and stray packets, save and load, and menu closing.
 * Every test builds its own Host. Signals are sampled every two ticks, the rate at which both
 * blocks take a step.
 */
package io.github.garledor.redstoneextended;

import static org.junit.jupiter.api.Assertions.*;

import io.github.garledor.redstoneextended.blocks.ClockCircuitBlock;
import io.github.garledor.redstoneextended.blocks.RedstoneDelayBlock;
import io.github.garledor.redstoneextended.blocks.entities.ClockCircuitBlockEntity;
import io.github.garledor.redstoneextended.blocks.entities.RedstoneDelayBlockEntity;
import io.github.garledor.redstoneextended.gui.menus.RedstoneDelayMenu;
import io.github.garledor.redstoneextended.gui.screens.RedstoneDelayScreen;
import io.github.garledor.redstoneextended.network.NetworkManager;
import io.github.garledor.redstoneextended.network.UpdateSettingMessage;
import io.github.garledor.redstoneextended.setup.registries.*;
import io.github.garledor.redstoneextended.util.BlockAndItemTuple;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Tuple;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

class RedstoneExtendedTest {
    static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    static final Direction EAST = Direction.EAST;

    /**
     * Turns a deferred register's entries into namespace:path strings for containment checks.
     */
    static List<String> ids(DeferredRegister<?> register) {
        return register.getEntries().stream().map(entry -> entry.getId().toString()).toList();
    }

    static Block clock() {
        return REBlocks.CLOCK_CIRCUIT.getBlock().get();
    }

    static Block delay() {
        return REBlocks.REDSTONE_DELAY.getBlock().get();
    }

    @Test
    void loadingRegistersBlocksItemsBlockEntitiesAndMenus() throws Exception {
        new Host(RedstoneExtended.class);
        List<String> both = List.of("redstoneextended:clock_circuit", "redstoneextended:redstone_delay");
        assertTrue(ids(REBlocks.BLOCKS).containsAll(both));
        assertTrue(ids(REItems.ITEMS).containsAll(both));
        assertTrue(ids(REBlockEntities.BLOCK_ENTITY_TYPES).containsAll(both));
        assertTrue(ids(REMenus.MENUS).containsAll(List.of("redstoneextended:clock_circuit_menu", "redstoneextended:redstone_delay_menu")));
        // Picks the item at the same index as the clock's id in the entry list, then checks that
        // the item refers back to the clock block.
        BlockItem clockItem = (BlockItem) REItems.ITEMS.getEntries().get(ids(REItems.ITEMS).indexOf(both.get(0))).get();
        assertSame(clock(), clockItem.m_40614_());
        // The delay's block entity type is valid on exactly one block: the delay.
        assertEquals(java.util.Set.of(delay()), REBlockEntities.REDSTONE_DELAY_BLOCK_ENTITY.get().validBlocks);
    }

    @Test
    void placedClockFacesWhereThePlayerLooksAndIsUnpowered() throws Exception {
        Host host = new Host(RedstoneExtended.class);
        // The clock takes the first direction, UP, and not the horizontal NORTH.
        host.place(clock(), ORIGIN, Direction.UP, Direction.NORTH);
        assertEquals(Direction.UP, host.server.getBlockState(ORIGIN).m_61143_(ClockCircuitBlock.FACING));
        assertFalse(host.server.getBlockState(ORIGIN).m_61143_(ClockCircuitBlock.POWERED));
    }

    @Test
    void placedDelayFacesThePlayersHorizontalDirection() throws Exception {
        Host host = new Host(RedstoneExtended.class);
        // Looking DOWN while facing EAST still gives EAST, so the delay keeps only the horizontal
        // direction.
        host.place(delay(), ORIGIN, Direction.DOWN, EAST);
        assertEquals(EAST, host.server.getBlockState(ORIGIN).m_61143_(RedstoneDelayBlock.FACING));
    }

    @Test
    void clockRunsItsSettingsTypedIntoItsScreenAndPowersOnlyTheBlockInFront() throws Exception {
        Host host = new Host(RedstoneExtended.class);
        host.place(clock(), ORIGIN, EAST, EAST);
        // Field 0 of the clock screen sets the on length and field 1 sets the off length. Each
        // typed value must reach both the server and the client entity.
        host.use(ORIGIN);
        host.type(0, "3");
        host.type(1, "2");
        ClockCircuitBlockEntity server = (ClockCircuitBlockEntity) host.server.m_7702_(ORIGIN);
        ClockCircuitBlockEntity client = (ClockCircuitBlockEntity) host.client.m_7702_(ORIGIN);
        assertEquals(List.of(3, 2, 3, 2), List.of(server.getOnSetting(), server.getOffSetting(), client.getOnSetting(), client.getOffSetting()));

        // off for 2 steps from placement, on for 3, off for 2, on again
        List<Boolean> powered = new ArrayList<>();
        for (int step = 0; step <= 7; step++) {
            boolean on = host.server.getBlockState(ORIGIN).m_61143_(ClockCircuitBlock.POWERED);
            powered.add(on);
            // Each sample checks that the client's block state matches the server's.
            assertEquals(on, host.client.getBlockState(ORIGIN).m_61143_(ClockCircuitBlock.POWERED));
            for (Direction side : Direction.values()) {
                // Full strength 15 goes only toward EAST, the way the clock faces. Every other
                // side, and every side while off, reads 0.
                assertEquals(on && side == EAST ? 15 : 0, host.signal(ORIGIN, side), "step " + step + " side " + side);
            }
            host.tick(2);
        }
        assertEquals(List.of(false, false, true, true, true, false, false, true), powered);

        // 0 and 631152001 fall just outside 1..631152000, so neither setting moves off 3 and 2.
        // The bound itself, 631152000, is accepted and reaches the client.
        host.type(0, "0");
        host.type(1, "631152001");
        assertEquals(List.of(3, 2), List.of(server.getOnSetting(), server.getOffSetting()));
        host.type(1, "631152000");
        assertEquals(631152000, client.getOffSetting());
    }

    @Test
    void delaysCarryTheClocksSignalEachDelayStepsLater() throws Exception {
        Host host = new Host(RedstoneExtended.class);
        // first and second sit one and two blocks east of the clock, all facing east.
        BlockPos first = ORIGIN.m_121945_(EAST), second = first.m_121945_(EAST);
        // placed from the far end, so each block reads its input as it stood at the step before
        host.place(delay(), second, EAST, EAST);
        host.place(delay(), first, EAST, EAST);
        host.place(clock(), ORIGIN, EAST, EAST);
        ((RedstoneDelayBlockEntity) host.server.m_7702_(first)).setDelay(2);
        ((RedstoneDelayBlockEntity) host.server.m_7702_(second)).setDelay(2);
        ((ClockCircuitBlockEntity) host.server.m_7702_(ORIGIN)).setOnSetting(3);

        List<int[]> signals = new ArrayList<>();
        for (int step = 0; step < 16; step++) {
            signals.add(new int[] {host.signal(ORIGIN, EAST), host.signal(first, EAST), host.signal(second, EAST)});
            host.tick(2);
        }
        // With delay 2, each block's output at a step equals its input two samples earlier.
        // Samples 0 and 1 have no earlier input to compare, so they are skipped.
        for (int step = 2; step < 16; step++) {
            assertEquals(signals.get(step - 2)[0], signals.get(step)[1], "first delay at step " + step);
            assertEquals(signals.get(step - 2)[1], signals.get(step)[2], "second delay at step " + step);
        }
        // Rules out an all-zero run passing the lag checks trivially: the clock's pulse has to
        // reach the end of the chain.
        assertTrue(signals.stream().anyMatch(s -> s[2] == 15));
    }

    @Test
    void usingADelayOpensItsScreenWithTheCurrentSetting() throws Exception {
        Host host = new Host(RedstoneExtended.class);
        host.place(delay(), ORIGIN, EAST, EAST);
        ((RedstoneDelayBlockEntity) host.server.m_7702_(ORIGIN)).setDelay(4);
        // After saving and loading, the client copy reads 1 while the server holds 4. The assert
        // after opening the screen shows that opening it brings the 4 across.
        host.saveAndLoad();
        assertEquals(1, ((RedstoneDelayBlockEntity) host.client.m_7702_(ORIGIN)).getDelay());

        host.use(ORIGIN);
        assertInstanceOf(RedstoneDelayMenu.class, host.player.containerMenu);
        assertInstanceOf(RedstoneDelayScreen.class, host.minecraft.screen);
        assertEquals(4, ((RedstoneDelayBlockEntity) host.client.m_7702_(ORIGIN)).getDelay());
        List<String> drawn = host.render();
        // 95 and 100 are the offsets that centre a 130x40 image in the 320x240 window: (320-130)/2
        // and (240-40)/2.
        assertTrue(drawn.contains("image redstoneextended:textures/gui/redstone_delay_gui.png at 95,100 size 130x40"), drawn.toString());
        assertTrue(drawn.contains("text \"Redstone Delay\" at 4,4"), drawn.toString());
        assertTrue(drawn.stream().anyMatch(line -> line.startsWith("field ")), drawn.toString());
    }

    @Test
    void delaySettingTypedIntoTheScreenReachesServerAndClientAndBadEntriesChangeNothing() throws Exception {
        Host host = new Host(RedstoneExtended.class);
        host.place(delay(), ORIGIN, EAST, EAST);
        host.use(ORIGIN);
        RedstoneDelayBlockEntity server = (RedstoneDelayBlockEntity) host.server.m_7702_(ORIGIN);
        RedstoneDelayBlockEntity client = (RedstoneDelayBlockEntity) host.client.m_7702_(ORIGIN);
        host.type(0, "7");
        assertEquals(List.of(7, 7), List.of(server.getDelay(), client.getDelay()));
        assertEquals(7, server.queue.getFirst()[1]);

        // Rejects an empty entry, a non-number, a number above the int maximum of 2147483647, and
        // zero. Each one leaves 7 on both sides.
        for (String entry : List.of("", "abc", "9999999999", "0")) {
            host.type(0, entry);
            assertEquals(List.of(7, 7), List.of(server.getDelay(), client.getDelay()), entry);
        }
        // The field still shows "0", the last text its filter accepted, while the setting stays 7.
        // So the field's text and the block's setting can differ.
        assertTrue(host.render().contains("field \"0\" at 100,125"));
        // The filter refuses "12a", so EditBox keeps its text and does not call the responder.
        host.type(0, "12a");
        assertTrue(host.render().contains("field \"0\" at 100,125"), "letters are filtered out of the field");

        // a setting sent for another kind of block changes nothing
        NetworkManager.NETWORK.sendToServer(new UpdateSettingMessage(5, ORIGIN, "on_setting", "clock_circuit"));
        assertEquals(7, server.getDelay());
        // nor one for a block out of the player's reach
        BlockPos far = new BlockPos(0, 0, 9);
        host.place(delay(), far, EAST, EAST);
        NetworkManager.NETWORK.sendToServer(new UpdateSettingMessage(5, far, "delay", "redstone_delay"));
        // The block at z = 9 keeps its default delay of 1.
        assertEquals(1, ((RedstoneDelayBlockEntity) host.server.m_7702_(far)).getDelay());

        // the largest delay is held without a slot for each step
        host.type(0, "631152000");
        host.tick(4);
        assertEquals(631152000, server.getDelay());
        assertEquals(1, server.queue.size());
    }

    @Test
    void settingsComeBackAfterSaveAndLoadAndDefaultToOne() throws Exception {
        Host host = new Host(RedstoneExtended.class);
        BlockPos delayPos = ORIGIN.m_121945_(EAST);
        host.place(clock(), ORIGIN, EAST, EAST);
        host.place(delay(), delayPos, EAST, EAST);
        ((ClockCircuitBlockEntity) host.server.m_7702_(ORIGIN)).setOnSetting(4);
        ((ClockCircuitBlockEntity) host.server.m_7702_(ORIGIN)).setOffSetting(5);
        ((RedstoneDelayBlockEntity) host.server.m_7702_(delayPos)).setDelay(6);
        // All three settings survive the round trip, and the front of the delay's queue carries 6
        // again.
        host.saveAndLoad();

        ClockCircuitBlockEntity clockBe = (ClockCircuitBlockEntity) host.server.m_7702_(ORIGIN);
        RedstoneDelayBlockEntity delayBe = (RedstoneDelayBlockEntity) host.server.m_7702_(delayPos);
        assertEquals(List.of(4, 5, 6), List.of(clockBe.getOnSetting(), clockBe.getOffSetting(), delayBe.getDelay()));
        assertEquals(6, delayBe.queue.getFirst()[1]);

        // Loading an empty tag resets every setting to 1, the default for a missing key.
        clockBe.m_142466_(new CompoundTag());
        delayBe.m_142466_(new CompoundTag());
        assertEquals(List.of(1, 1, 1), List.of(clockBe.getOnSetting(), clockBe.getOffSetting(), delayBe.getDelay()));
    }

    @Test
    void menuStaysOpenWhileTheBlockStandsAndClosesWhenItIsBroken() throws Exception {
        Host host = new Host(RedstoneExtended.class);
        host.place(clock(), ORIGIN, EAST, EAST);
        host.use(ORIGIN);
        // One tick with the clock still standing leaves the menu open. After the block is broken,
        // one tick closes both the server-side menu and the client screen.
        host.tick(1);
        assertNotNull(host.player.containerMenu);
        host.breakBlock(ORIGIN);
        host.tick(1);
        assertNull(host.player.containerMenu);
        assertNull(host.minecraft.screen);
    }

    @Test
    void registrationHelpersRegisterWhatTheyNameWhenTheRegistryFires() throws Exception {
        // These entries are made before any Host exists and are read only after new Host below.
        Tuple<RegistryObject<EntityType<Mob>>, RegistryObject<ForgeSpawnEggItem>> mob = REEntities.registerWithSpawnEgg("test_mob", new EntityType.Builder<>(), 0, 0xffffff);
        Tuple<RegistryObject<EntityType<Mob>>, RegistryObject<ForgeSpawnEggItem>> mobWithProperties = REEntities.registerWithSpawnEgg("test_mob_2", new EntityType.Builder<>(), 0, 0, new Item.Properties());
        BlockAndItemTuple<Block> block = REBlocks.registerWithItem("test_block", Block::new, BlockBehaviour.Properties::m_284310_, Item.Properties::new);
        RegistryObject<Item> item = REItems.register("test_item", Item::new, Item.Properties::new);
        var blockEntity = REBlockEntities.register("test_block_entity", RedstoneDelayBlockEntity::new, block.getBlock());
        new Host(RedstoneExtended.class);

        // Each spawn egg's default type is the entity type registered together with it.
        assertSame(mob.a().get(), mob.b().get().getDefaultType());
        assertSame(mobWithProperties.a().get(), mobWithProperties.b().get().getDefaultType());
        assertEquals("redstoneextended:test_mob", mob.b().getId().toString());
        assertNotNull(item.get());
        // registerWithItem also added an item under the block's own id.
        assertTrue(ids(REItems.ITEMS).contains("redstoneextended:test_block"));
        // The block entity type built for test_block is valid on that block alone.
        assertEquals(java.util.Set.of(block.getBlock().get()), blockEntity.get().validBlocks);
    }
}
