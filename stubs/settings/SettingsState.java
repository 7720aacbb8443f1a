// Stand-in for kotlin.jvm.functions.Function1 under another name (the one type is gb.b_2).
package settings;

public interface SettingsState extends gb.b_2 {
}
