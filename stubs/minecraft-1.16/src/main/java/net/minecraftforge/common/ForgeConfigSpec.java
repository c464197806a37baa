// Stand-in for Forge 1.16.5's config spec: boolean values kept in the NightConfig config handed to setConfig.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ForgeConfigSpec {
    private final List<BooleanValue> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<BooleanValue> values) {
        this.values = values;
    }

    /** Missing or mistyped entries get their defaults, which an autosaving file config writes. */
    public void setConfig(CommentedConfig config) {
        this.config = config;
        for (BooleanValue value : values) {
            if (!(config.get(value.path) instanceof Boolean)) config.set(value.path, value.defaultValue);
        }
    }

    public static class Builder {
        private final List<BooleanValue> values = new ArrayList<>();

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue(path, defaultValue);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(values);
            for (BooleanValue value : values) value.spec = spec;
            return spec;
        }
    }

    public static class BooleanValue {
        private final List<String> path;
        private final boolean defaultValue;
        private ForgeConfigSpec spec;

        private BooleanValue(String path, boolean defaultValue) {
            this.path = Collections.singletonList(path);
            this.defaultValue = defaultValue;
        }

        /** The default until a config is set. */
        public Boolean get() {
            return spec.config == null ? defaultValue : spec.config.<Boolean>get(path);
        }

        public void set(Boolean value) {
            spec.config.set(path, value);
        }
    }
}
