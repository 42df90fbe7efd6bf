// Stand-in for Forge's net.minecraftforge.registries.DeferredRegister: calls its suppliers when its registry fires on the mod bus.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> registryKey, String modid) {
        return new DeferredRegister<>(registryKey, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> registryObject = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put(registryObject, supplier);
        return registryObject;
    }

    public void register(IEventBus bus) {
        bus.addListener(this::addEntries);
    }

    public List<RegistryObject<? extends T>> getEntries() {
        return new ArrayList<>(entries.keySet());
    }

    @SuppressWarnings("unchecked")
    private void addEntries(RegisterEvent event) {
        if (event.getRegistryKey().equals(registryKey)) {
            // The values are only stored in the RegistryObjects and not added to any registry,
            // unlike Forge, which registers each entry with the event's registry.
            entries.forEach((registryObject, supplier) -> ((RegistryObject<T>) registryObject).value = supplier.get());
        }
    }
}
