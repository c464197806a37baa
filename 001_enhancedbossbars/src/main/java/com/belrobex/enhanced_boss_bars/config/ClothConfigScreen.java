/*
 * Builds the Cloth Config settings screen. A General category has toggles and sliders that start
 * from the shared GeneralConfig and write back to it through save consumers. Each mod that
 * supplies boss bar definitions gets its own category, with an enable toggle for each boss and,
 * when that boss has several authors, an author selector. The built entries are kept in public
 * static fields so that other code, such as the preview renderer, can read their live, unsaved
 * values while the screen is open. On save, author selections are applied first and then the whole
 * config is written to disk.
 */
package com.belrobex.enhanced_boss_bars.config;

import com.belrobex.enhanced_boss_bars.BossBarsManager;
import com.belrobex.enhanced_boss_bars.EnhancedBossBars;
import com.belrobex.enhanced_boss_bars.config.util.BossBarConfig;
import com.belrobex.enhanced_boss_bars.config.util.GeneralConfig;
import com.belrobex.enhanced_boss_bars.util.BossBarData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import me.shedaniel.clothconfig2.gui.entries.EnumListEntry;
import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry;
import me.shedaniel.clothconfig2.gui.entries.SelectionListEntry;
import me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen {

    /**
     * Holds the screen from the latest create call. It is null until create has run once, and
     * nothing here clears it when the screen closes.
     */
    private static me.shedaniel.clothconfig2.gui.ClothConfigScreen current_screen;

    /**
     * Every call to create reassigns these entry fields, so they are null until create has run at
     * least once.
     */
    public static BooleanListEntry enhanced_boss_bars_enabled_entry;
    public static BooleanListEntry override_all_boss_bars_entry;
    public static IntegerSliderEntry scale_entry;
    public static IntegerSliderEntry horizontal_position_entry;
    public static IntegerSliderEntry vertical_position_entry;
    public static EnumListEntry horizontal_alignment_entry;
    public static EnumListEntry vertical_direction_entry;
    public static BooleanListEntry bar_preview_entry;
    public static IntegerSliderEntry max_boss_bars_entry;
    public static BooleanListEntry max_boss_bars_preview_entry;

    public static me.shedaniel.clothconfig2.gui.ClothConfigScreen getCurrentScreen() {
        return current_screen;
    }

    public static Screen create(Screen parent) {
        // The save consumers below write into this exact instance, the GeneralConfig that
        // ConfigManager held when the screen was built.
        GeneralConfig general_config = ConfigManager.generalConfig();
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.literal("Enhanced Boss Bars"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();
        ConfigCategory general = builder.getOrCreateCategory(Component.literal("General"));

        enhanced_boss_bars_enabled_entry = entryBuilder.startBooleanToggle(
                        Component.literal("Enhanced boss bars enabled"),
                        general_config.enhanced_boss_bars_enabled
                )
                .setDefaultValue(true)
                .setSaveConsumer(value -> general_config.enhanced_boss_bars_enabled = value)
                .build();

        override_all_boss_bars_entry = entryBuilder.startBooleanToggle(
                        Component.literal("Override all boss bars"),
                        general_config.override_all_boss_bars
                )
                .setDefaultValue(false)
                .setSaveConsumer(value -> general_config.override_all_boss_bars = value)
                .build();

        // The slider's range of 1 to 4 matches the clamp in ConfigManager.normalize, so a loaded
        // value always falls inside the slider.
        scale_entry = entryBuilder.startIntSlider(
                        Component.literal("Boss bar scale"),
                        general_config.scale,
                        1,
                        4
                )
                .setDefaultValue(3)
                .setSaveConsumer(value -> general_config.scale = value)
                .build();

        // Positions are percentages of the screen, and the 0 to 100 range mirrors the clamp in
        // normalize.
        horizontal_position_entry = entryBuilder.startIntSlider(
                        Component.literal("Horizontal position (%)"),
                        general_config.position_x,
                        0,
                        100
                )
                .setDefaultValue(50)
                .setSaveConsumer(value -> general_config.position_x = value)
                .build();

        vertical_position_entry = entryBuilder.startIntSlider(
                        Component.literal("Vertical position (%)"),
                        general_config.position_y,
                        0,
                        100
                )
                .setDefaultValue(1)
                .setSaveConsumer(value -> general_config.position_y = value)
                .build();

        horizontal_alignment_entry = entryBuilder.startEnumSelector(
                        Component.literal("Horizontal alignment"),
                        GeneralConfig.HorizontalAlignment.class,
                        general_config.horizontal_alignment
                )
                .setDefaultValue(GeneralConfig.HorizontalAlignment.Center)
                .setSaveConsumer(value -> general_config.horizontal_alignment = value)
                .build();

        vertical_direction_entry = entryBuilder.startEnumSelector(
                        Component.literal("Stack direction"),
                        GeneralConfig.VerticalDirection.class,
                        general_config.vertical_direction
                )
                .setDefaultValue(GeneralConfig.VerticalDirection.Down)
                .setSaveConsumer(value -> general_config.vertical_direction = value)
                .build();

        // The range of 1 to 10 matches normalize. The preview renderer also reads this slider to
        // decide how many bars to draw.
        max_boss_bars_entry = entryBuilder.startIntSlider(
                        Component.literal("Maximum visible boss bars at the same time"),
                        general_config.max_boss_bars,
                        1,
                        10
                )
                .setDefaultValue(3)
                .setSaveConsumer(value -> general_config.max_boss_bars = value)
                .build();

        bar_preview_entry = entryBuilder.startBooleanToggle(
                        Component.literal("Bar preview"),
                        general_config.bar_preview
                )
                .setDefaultValue(false)
                .setSaveConsumer(value -> general_config.bar_preview = value)
                .build();

        max_boss_bars_preview_entry = entryBuilder.startBooleanToggle(
                        Component.literal("Maximum visible boss bars preview"),
                        general_config.max_boss_bars_preview
                )
                .setDefaultValue(false)
                .setSaveConsumer(value -> general_config.max_boss_bars_preview = value)
                .build();

        // Sub-categories only group entries already built above. The static fields still point at
        // these same objects, so reading a field returns whatever the user set inside the group.
        SubCategoryListEntry position = entryBuilder.startSubCategory(
                        Component.literal("Position"),
                        List.of(
                                horizontal_position_entry,
                                vertical_position_entry,
                                horizontal_alignment_entry,
                                vertical_direction_entry
                        )
                )
                .setExpanded(true)
                .build();

        SubCategoryListEntry boss_bars = entryBuilder.startSubCategory(
                        Component.literal("Boss bars"),
                        List.of(
                                override_all_boss_bars_entry,
                                scale_entry,
                                max_boss_bars_entry
                        )
                )
                .setExpanded(true)
                .build();

        SubCategoryListEntry preview = entryBuilder.startSubCategory(
                        Component.literal("Preview"),
                        List.of(
                                bar_preview_entry,
                                max_boss_bars_preview_entry
                        )
                )
                .setExpanded(true)
                .build();

        // Entries appear in insertion order: the master toggle first, then the Position, Boss bars
        // and Preview groups.
        general.addEntry(enhanced_boss_bars_enabled_entry);
        general.addEntry(position);
        general.addEntry(boss_bars);
        general.addEntry(preview);

        // Keyed by mod id, so all bosses from the same mod share one category, created the first
        // time that mod is seen.
        Map<String, ConfigCategory> categories = new LinkedHashMap<>();

        BossBarsManager.getAllBossBarDefinitions().forEach((key, definitions) -> {
            // Only the first definition supplies mod_id. getFirst throws NoSuchElementException on
            // an empty list, so each definitions list must hold at least one entry.
            BossBarData boss_bar = definitions.getFirst();
            // barConfig stores a default BossBarConfig for any key it has not seen. Opening the
            // screen therefore adds an entry for every known boss, and those entries are written
            // on the next save.
            BossBarConfig bar_config = ConfigManager.barConfig(key);

            String mod_id = boss_bar.mod_id();
            String mod_name = EnhancedBossBars.getModName(mod_id);
            // key.value() is used as a translation key for the boss's sub-category title.
            String boss_name_key = key.value();

            ConfigCategory category = categories.computeIfAbsent(
                    mod_id,
                    modId -> builder.getOrCreateCategory(Component.literal(mod_name))
            );

            BooleanListEntry enabled_entry = entryBuilder.startBooleanToggle(
                            Component.literal("Enabled"),
                            bar_config.enabled
                    )
                    .setDefaultValue(true)
                    .setSaveConsumer(value -> bar_config.enabled = value)
                    .build();

            // Authors keep definition order, with nulls dropped and duplicates removed. For
            // example, definitions by A, null, B and A give the list [A, B].
            List<String> authors = definitions.stream()
                    .map(BossBarData::author)
                    .filter(Objects::nonNull)
                    .distinct()
                    .toList();

            // The selector is offered only when there are two or more distinct authors. With zero
            // or one author, only the enable toggle is shown and selected_author is left as it is.
            if (authors.size() > 1) {
                // Falls back to the first author when the stored choice is null or is not among
                // the current authors. For example, a stored "C" with authors [A, B] shows A as
                // the selection.
                String selected_author = authors.contains(bar_config.selected_author)
                        ? bar_config.selected_author :
                        authors.getFirst();

                SelectionListEntry<String> author_entry = entryBuilder.startSelector(
                                Component.literal("Author"),
                                authors.toArray(new String[0]),
                                selected_author
                        )
                        .setSaveConsumer(value -> bar_config.selected_author = value)
                        .build();

                category.addEntry(entryBuilder.startSubCategory(
                                Component.translatable(boss_name_key),
                                List.of(
                                        enabled_entry,
                                        author_entry
                                )
                        )
                        .setExpanded(true)
                        .build()
                );
            } else {
                category.addEntry(entryBuilder.startSubCategory(
                                Component.translatable(boss_name_key),
                                List.of(
                                        enabled_entry
                                )
                        )
                        .setExpanded(true)
                        .build()
                );
            }
        });

        // The order matters: author selections are applied to the loaded bar definitions before
        // the config file is written. This runs after the entries' save consumers have updated the
        // config objects.
        builder.setSavingRunnable(() -> {
            BossBarsManager.applyAuthorSelections();
            ConfigManager.save();
        });

        // The cast depends on ConfigBuilder.build returning Cloth's ClothConfigScreen; any other
        // screen type would throw ClassCastException.
        me.shedaniel.clothconfig2.gui.ClothConfigScreen screen = (me.shedaniel.clothconfig2.gui.ClothConfigScreen) builder.build();
        current_screen = screen;

        return screen;
    }
}
