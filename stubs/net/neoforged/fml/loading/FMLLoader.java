// Stand-in for NeoForge's loader and client; the start: FMLLoader hand|slot|offhand MAIN OFFHAND [shift].
package net.neoforged.fml.loading;

import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.*;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.renlebex.sas.SwapAndStack;
import org.renlebex.sas.client.ClientSetup;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

/**
 * NeoForge's FMLLoader has no run entry point; this one instead serves as the Mixin service and
 * bytecode provider and, through a Java agent, applies the mod's mixins to net.minecraft classes.
 */
public class FMLLoader extends MixinServiceAbstract
        implements IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
    private static IConsumer<Phase> phases;
    private static IMixinTransformer mixin;
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    static {
        MixinBootstrap.init();
        Mixins.addConfiguration("swap_and_stack.mixins.json");
        phases.accept(Phase.DEFAULT);
        FMLLoader service = (FMLLoader) MixinService.getService();
        mixin = service.getInternal(IMixinTransformerFactory.class).createTransformer();
        ByteBuddyAgent.install().addTransformer(service);
    }

    public static void main(String[] args) { System.out.println(run(args)); }

    public static String run(String... args) {
        var modBus = BusBuilder.builder().build();
        new SwapAndStack(modBus, new ModContainer());
        modBus.register(ClientSetup.class);
        modBus.post(new FMLClientSetupEvent());
        Screen.shiftKey = args.length > 3 && args[3].equals("shift");

        var player = new ServerPlayer();
        var inventory = player.getInventory();
        inventory.setItem(0, stack(args[1]));
        inventory.setItem(40, stack(args[2]));
        if (args[0].equals("hand")) {
            new ServerGamePacketListenerImpl(player).handlePlayerAction(
                    new ServerboundPlayerActionPacket(ServerboundPlayerActionPacket.Action.SWAP_ITEM_WITH_OFFHAND));
        } else {
            var menu = new AbstractContainerMenu();
            menu.slots.add(new Slot(inventory, args[0].equals("slot") ? 0 : 40));
            menu.clicked(0, 40, ClickType.SWAP, player);
        }
        return args[0] + ": " + inventory.getItem(0) + ", offhand: " + inventory.getItem(40);
    }

    private static ItemStack stack(String arg) {
        String[] p = arg.split(":");
        return p.length < 3 ? ItemStack.EMPTY : new ItemStack(p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> c, ProtectionDomain pd, byte[] bytes) {
        return name.startsWith("net/minecraft/") ? mixin.transformClassBytes(name, name.replace('/', '.'), bytes) : null;
    }

    public void wire(Phase phase, IConsumer<Phase> phaseConsumer) { phases = phaseConsumer; }
    public String getName() { return "FMLLoader"; }
    public boolean isValid() { return true; }
    /**
     * Null here, as are the transformer provider, class tracker and audit trail.
     */
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

    /**
     * The transform flag and flags beyond ClassReader's own are not acted on; the class is read
     * untransformed from the system class path.
     */
    public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(name).accept(node, flags);
        return node;
    }

    record Key(String name) implements IPropertyKey { }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
