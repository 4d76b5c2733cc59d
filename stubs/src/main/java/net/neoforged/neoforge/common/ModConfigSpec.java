// Stand-in for NeoForge's ModConfigSpec: values live in memory, and set refuses what the spec refuses.
package net.neoforged.neoforge.common;

import java.util.List;
import java.util.function.Predicate;

public class ModConfigSpec {
    public static class Builder {
        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return init(new BooleanValue(), defaultValue, value -> true);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return init(new IntValue(), defaultValue, value -> value >= min && value <= max);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return init(new DoubleValue(), defaultValue, value -> value >= min && value <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return init(new ConfigValue<>(), defaultValue, list -> list.stream().allMatch(elementValidator));
        }

        private static <T, V extends ConfigValue<T>> V init(V configValue, T defaultValue, Predicate<T> validator) {
            configValue.value = defaultValue;
            configValue.validator = validator;
            return configValue;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec();
        }
    }

    public static class ConfigValue<T> {
        Predicate<T> validator;
        T value;

        public T get() {
            return value;
        }

        /**
         * Refusing a value is this class's own; NeoForge's set stores the value unchecked, and the
         * spec is checked when the file loads.
         */
        public void set(T value) {
            if (!validator.test(value)) throw new IllegalArgumentException("Refused by the config spec: " + value);
            this.value = value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }
}
