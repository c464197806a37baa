// Stand-in for Cloth Config's field builders: default value, save consumer, build.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The default value is discarded here, so an entry cannot reset, unlike in Cloth Config.
 */
public class FieldBuilder<T, E> {
    private final Function<Consumer<T>, E> entry;
    private Consumer<T> saveConsumer;

    public FieldBuilder(T value, Function<Consumer<T>, E> entry) {
        this.entry = entry;
    }

    public FieldBuilder<T, E> setDefaultValue(T defaultValue) {
        return this;
    }

    public FieldBuilder<T, E> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public E build() {
        return entry.apply(saveConsumer);
    }
}
