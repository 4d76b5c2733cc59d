// Stand-in for NeoForge's CropGrowEvent: Pre before a crop grows, Post after it grew.
package net.neoforged.neoforge.event.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;

public abstract class CropGrowEvent extends Event {
    private final LevelAccessor level;
    private final BlockPos pos;

    protected CropGrowEvent(LevelAccessor level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public LevelAccessor getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    public static class Pre extends CropGrowEvent {
        /**
         * Only two results exist here, while NeoForge's enum also has GROW, which forces growth.
         */
        public enum Result {
            DEFAULT,
            DO_NOT_GROW
        }

        private Result result = Result.DEFAULT;

        public Pre(LevelAccessor level, BlockPos pos) {
            super(level, pos);
        }

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }
    }

    public static class Post extends CropGrowEvent {
        public Post(LevelAccessor level, BlockPos pos) {
            super(level, pos);
        }
    }
}
