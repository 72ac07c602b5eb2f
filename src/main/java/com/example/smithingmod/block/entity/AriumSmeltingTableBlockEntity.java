/*
 * Block entity for a five-slot smelting table. Slots 0 to 2 hold inputs, slot 3 takes lava
 * buckets, and slot 4 receives results. Each tick moves bucket lava into an internal tank of up to
 * 3000 units, then looks for a matching recipe, first in the Java recipe list and then in the
 * recipe manager. While at least 200 lava is stored and the output has room, progress advances.
 * When progress reaches the recipe's cooking time, the inputs and 200 lava are consumed and the
 * result goes into slot 4. Progress and lava are shared with the open menu through ContainerData
 * and saved to NBT together with the inventory.
 */
package com.example.smithingmod.block.entity;

import com.example.smithingmod.block.AriumSmeltingTableBlock;
import com.example.smithingmod.menu.AriumSmeltingTableMenu;
import com.example.smithingmod.recipe.AriumJavaRecipeRegistry;
import com.example.smithingmod.recipe.AriumSmeltingRecipe;
import com.example.smithingmod.recipe.AriumSmeltingRecipeInput;
import com.example.smithingmod.recipe.ModRecipes;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AriumSmeltingTableBlockEntity extends BlockEntity implements MenuProvider {

    // --- 1. ИНВЕНТАРЬ (ItemStackHandler) ---
    private final ItemStackHandler itemHandler = new ItemStackHandler(5) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // Only lava buckets can be inserted into slot 3 through the handler. setStackInSlot
            // skips this check, which lets fillLavaFromSlot put an empty bucket back here.
            if (slot == 3) return stack.is(Items.LAVA_BUCKET); // Лава
            if (slot == 4) return true; // Результат
            return super.isItemValid(slot, stack);
        }
    };

    /**
     * This stays empty until onLoad, so capability requests made before load get an empty
     * optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    // --- 2. ДАННЫЕ ДЛЯ КЛИЕНТА (Синхронизация) ---
    protected final ContainerData data;

    // Переменные
    private int progress = 0;
    /**
     * Each tick that finds a recipe overwrites this with the recipe's cooking time. It is not
     * saved, so after loading it is 78 until such a tick runs.
     */
    private int maxProgress = 78; // Значение по умолчанию / текущее из рецепта
    /**
     * One lava bucket adds 1000 units and each craft uses 200.
     */
    private int lavaLevel = 0;
    private final int maxLavaLevel = 3000; // 3 ведра
    /**
     * Holds the output-slot state from the previous tick, so checkOutputChanges can detect the
     * moment the result is taken out.
     */
    private boolean wasOutputEmpty = true; // Флаг для звука подбора

    public AriumSmeltingTableBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.ARIUM_SMELTING_TABLE_BE.get(), pPos, pBlockState);
        // Инициализация контейнера данных для GUI
        this.data = new ContainerData() {
            @Override
            public int get(int index) {
                return switch (index) {
                    case 0 -> AriumSmeltingTableBlockEntity.this.progress;
                    case 1 -> AriumSmeltingTableBlockEntity.this.maxProgress;
                    case 2 -> AriumSmeltingTableBlockEntity.this.lavaLevel;
                    case 3 -> AriumSmeltingTableBlockEntity.this.maxLavaLevel;
                    default -> 0;
                };
            }

            @Override
            public void set(int index, int value) {
                switch (index) {
                    case 0 -> AriumSmeltingTableBlockEntity.this.progress = value;
                    case 1 -> AriumSmeltingTableBlockEntity.this.maxProgress = value;
                    case 2 -> AriumSmeltingTableBlockEntity.this.lavaLevel = value;
                }
            }

            @Override
            public int getCount() {
                return 4;
            } // Отправляем 4 числа
        };
    }

    // --- 3. РЕАЛИЗАЦИЯ INTERFACE (MenuProvider) ---
    @Override
    public Component getDisplayName() {
        return Component.translatable("block.smithingmod.arium_smelting_table");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // The menu gets this entity and the live data view, so it reads the current field values.
        return new AriumSmeltingTableMenu(pContainerId, pPlayerInventory, this, this.data);
    }

    // --- 4. CAPABILITIES (Для предметов) ---
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The same handler is returned for every side and gives access to all five slots, the
        // output included.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The handler is wrapped here on load and not in the constructor, so that capability
        // lookups start once the entity is in the world.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating the optional tells holders of the capability to drop their reference to the
        // handler.
        lazyItemHandler.invalidate();
    }

    // --- 5. NBT (Сохранение и загрузка) ---
    @Override
    protected void saveAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        // Only the inventory, progress and lava are stored. maxProgress and wasOutputEmpty start
        // from their defaults after loading.
        nbt.put("inventory", itemHandler.serializeNBT(provider));
        nbt.putInt("progress", progress);
        nbt.putInt("lava_level", lavaLevel);
        super.saveAdditional(nbt, provider);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        super.loadAdditional(nbt, provider);
        itemHandler.deserializeNBT(provider, nbt.getCompound("inventory"));
        // getInt returns 0 for a missing key, so a tag without these entries loads with no
        // progress and an empty tank.
        progress = nbt.getInt("progress");
        lavaLevel = nbt.getInt("lava_level");
    }

    // --- 6. СПАВН ПРЕДМЕТОВ ПРИ РАЗРУШЕНИИ ---
    public void drops() {
        // The stacks are copied into a SimpleContainer because Containers.dropContents works on a
        // Container, not an item handler.
        SimpleContainer inv = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inv.setItem(i, itemHandler.getStackInSlot(i));
        }
        Containers.dropContents(this.level, this.worldPosition, inv);
    }

    public ItemStackHandler getItemStackHandler() {
        return itemHandler;
    }

    // --- 7. СЕРВЕРНАЯ ЛОГИКА (TICK) ---
    public void tick(Level level, BlockPos blockPos, BlockState blockState) {
        // Refilling comes first, so a bucket placed this tick can already count toward the lava
        // check below.
        fillLavaFromSlot();

        boolean isLIT = blockState.getValue(AriumSmeltingTableBlock.LIT);
        boolean shouldBeLIT = false;

        Optional<RecipeHolder<AriumSmeltingRecipe>> recipeHolder = getCurrentRecipe();

        if (recipeHolder.isPresent()) {
            AriumSmeltingRecipe recipe = recipeHolder.get().value();

            // Обновляем время рецепта (полезно для прогресс-бара на клиенте)
            maxProgress = recipe.getCookingTime();

            // If the recipe matches but lava or output room is lacking, progress is kept rather
            // than reset, and the block is not lit.
            if (hasEnoughLava() && canInsertResult(recipe)) {
                shouldBeLIT = true;
                progress++;

                // --- ВИЗУАЛ ЭФФЕКТЫ (ТОЛЬКО СЕРВЕР) ---
                if (level instanceof ServerLevel serverLevel) {
                    spawnCraftingParticles(serverLevel, blockPos);
                    // Звук крафта каждые 20 тиков
                    if (progress % 20 == 0) {
                        level.playSound(null, blockPos, SoundEvents.FURNACE_FIRE_CRACKLE, SoundSource.BLOCKS, 0.5f, 1.0f);
                    }
                }

                // --- ФИНИШ КРАФТА ---
                if (progress >= maxProgress) {
                    craftItem(recipe);
                    // Звуки завершения
                    level.playSound(null, blockPos, SoundEvents.ARMOR_EQUIP_NETHERITE.value(), SoundSource.BLOCKS, 2.0f, 1.0f);
                    level.playSound(null, blockPos, SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.BLOCKS, 1.0f, 1.0f);
                    level.playSound(null, blockPos, SoundEvents.ANVIL_USE, SoundSource.BLOCKS, 1.0f, 1.5f);
                    level.playSound(null, blockPos, SoundEvents.LAVA_EXTINGUISH, SoundSource.BLOCKS, 1.0f, 1.0f);
                }
                setChanged(level, blockPos, blockState);
            }
        } else {
            // Taking out inputs so that no recipe matches throws away any partial progress.
            resetProgress();
        }

        // Обновляем blockstate (состояние LIT)
        if (isLIT != shouldBeLIT) {
            // Flag 3 updates neighbours and sends the new state to clients. The check above avoids
            // rewriting the block when LIT is unchanged.
            level.setBlock(blockPos, blockState.setValue(AriumSmeltingTableBlock.LIT, shouldBeLIT), 3);
        }

        // Эффекты для готового результата
        if (!itemHandler.getStackInSlot(4).isEmpty() && level instanceof ServerLevel serverLevel) {
            spawnFinishedParticles(serverLevel, blockPos);
        }

        // Проверка подбора предметов
        checkOutputChanges(level, blockPos);
    }

    // --- Вспомогательные методы логики ---
    private boolean hasEnoughLava() {
        // A full tank of 3000 allows 15 crafts before it has to be refilled.
        return this.lavaLevel >= 200;
    }

    private boolean canInsertResult(AriumSmeltingRecipe recipe) {
        // The result's count is used, so multi-item results need that much free space in the
        // output.
        ItemStack result = recipe.getResultItem(level.registryAccess());
        return canInsertItemIntoOutputSlot(result) && canInsertAmountIntoOutputSlot(result.getCount());
    }

    // --- ЧАСТИЦЫ ---
    private void spawnCraftingParticles(ServerLevel level, BlockPos pos) {
        double x = pos.getX() + 0.5;
        double y = pos.getY() + 1.1;
        double z = pos.getZ() + 0.5;

        // These chances are per tick, so lava particles appear on about one tick in five and large
        // smoke on about three in ten. A flame is sent on every tick.
        if (level.random.nextFloat() < 0.2f) {
            level.sendParticles(ParticleTypes.LAVA, x, y, z, 1, 0.2, 0.1, 0.2, 0.05);
        }
        level.sendParticles(ParticleTypes.FLAME, x, y, z, 1, 0.1, 0.05, 0.1, 0.02);
        if (level.random.nextFloat() < 0.3f) {
            level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y, z, 1, 0.1, 0.1, 0.1, 0.01);
        }
    }

    private void spawnFinishedParticles(ServerLevel level, BlockPos pos) {
        // The game-time check limits this effect to one tick in ten.
        if (level.getGameTime() % 10 != 0) return;
        double x = pos.getX() + 0.5;
        double y = pos.getY() + 1.1;
        double z = pos.getZ() + 0.5;
        level.sendParticles(ParticleTypes.END_ROD, x, y, z, 1, 0.1, 0.1, 0.1, 0.01);
    }

    private void spawnTakeParticles(ServerLevel level, BlockPos pos) {
        double x = pos.getX() + 0.5;
        double y = pos.getY() + 1.1;
        double z = pos.getZ() + 0.5;
        level.sendParticles(ParticleTypes.HAPPY_VILLAGER, x, y, z, 10, 0.3, 0.2, 0.3, 0.1);
    }

    private void checkOutputChanges(Level level, BlockPos pos) {
        ItemStack currentOutput = itemHandler.getStackInSlot(4);
        boolean isNowEmpty = currentOutput.isEmpty();
        // The effect fires only on a change from non-empty to empty, such as the player taking the
        // result. The state is recorded on every tick whatever happens.
        if (!wasOutputEmpty || isNowEmpty) {
            if (!wasOutputEmpty && isNowEmpty) {
                level.playSound(null, pos, SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.BLOCKS, 0.5f, 1.0f);
                if (level instanceof ServerLevel serverLevel) {
                    spawnTakeParticles(serverLevel, pos);
                }
            }
        }
        wasOutputEmpty = isNowEmpty;
    }

    private void fillLavaFromSlot() {
        ItemStack stack = itemHandler.getStackInSlot(3);
        if (stack.is(Items.LAVA_BUCKET)) {
            // A bucket is emptied only if a full 1000 fits. At 2000 it is taken, but at 2001 it
            // waits in the slot.
            if (this.lavaLevel <= (maxLavaLevel - 1000)) {
                // Replacing the stack also runs onContentsChanged, which marks the entity dirty as
                // well.
                itemHandler.setStackInSlot(3, new ItemStack(Items.BUCKET));
                this.lavaLevel += 1000;
                setChanged();
            }
        }
    }

    private void resetProgress() {
        // The entity is marked dirty only when the value actually changes.
        if (progress != 0) {
            progress = 0;
            setChanged();
        }
    }

    private void craftItem(AriumSmeltingRecipe recipeObj) {
        // Each required stack is taken from slots 0 to 2 in order until its count is met. For
        // example, a need of 3 with 2 in slot 0 and 5 in slot 1 takes 2 from slot 0 and 1 from
        // slot 1. isSameItem ignores components.
        for (ItemStack required : recipeObj.getInputStacks()) {
            int amountToConsume = required.getCount();
            for (int i = 0; i < 3; i++) {
                ItemStack slotStack = itemHandler.getStackInSlot(i);
                if (!slotStack.isEmpty() && ItemStack.isSameItem(slotStack, required)) {
                    int consume = Math.min(slotStack.getCount(), amountToConsume);
                    itemHandler.extractItem(i, consume, false);
                    amountToConsume -= consume;
                    if (amountToConsume <= 0) break;
                }
            }
        }

        ItemStack result = recipeObj.getResultItem(level.registryAccess());
        // A copy is inserted so the stack returned by the recipe is not itself placed into the
        // inventory.
        itemHandler.insertItem(4, result.copy(), false);
        this.lavaLevel -= 200;
        // The clamp keeps the lava level from going below 0. tick already requires at least 200
        // before it advances progress.
        if (this.lavaLevel < 0) this.lavaLevel = 0;
        resetProgress();
    }

    private boolean hasRecipe() {
        Optional<RecipeHolder<AriumSmeltingRecipe>> recipe = getCurrentRecipe();
        return recipe.isPresent() && canInsertResult(recipe.get().value()) && hasEnoughLava();
    }

    private Optional<RecipeHolder<AriumSmeltingRecipe>> getCurrentRecipe() {
        List<ItemStack> inputList = new ArrayList<>();
        // Empty slots are left out, so the input holds 0 to 3 stacks in slot order with any gaps
        // closed up.
        for (int i = 0; i < 3; i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            if (!stack.isEmpty()) inputList.add(stack);
        }
        AriumSmeltingRecipeInput input = new AriumSmeltingRecipeInput(inputList);
        // Java recipes are checked first and so win over data recipes that match the same input.
        // Each one is wrapped under the same fixed id.
        for (AriumSmeltingRecipe recipe : AriumJavaRecipeRegistry.JAVA_RECIPES) {
            if (recipe.matches(input, level)) {
                return Optional.of(new RecipeHolder<>(ResourceLocation.fromNamespaceAndPath("smithingmod", "java_recipe"), recipe));
            }
        }
        // If no Java recipe matches, the level's recipe manager is searched for this table's
        // recipe type.
        return level.getRecipeManager().getRecipeFor(ModRecipes.ARIUM_SMELTING_TABLE_TYPE.get(), input, level);
    }

    private boolean canInsertItemIntoOutputSlot(ItemStack result) {
        ItemStack out = itemHandler.getStackInSlot(4);
        // Compares the stack components too, as insertItem does, so a renamed or enchanted copy
        // blocks the output.
        return out.isEmpty() || ItemStack.isSameItemSameComponents(out, result);
    }

    private boolean canInsertAmountIntoOutputSlot(int count) {
        ItemStack out = itemHandler.getStackInSlot(4);
        // For example, 60 in an output that stacks to 64 accepts a result of 4 but not 5.
        return out.getCount() + count <= out.getMaxStackSize();
    }
}
