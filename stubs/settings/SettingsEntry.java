// Stand-in for kotlin.jvm.functions.Function0 under another name (the one type is gb.a).
package settings;

public interface SettingsEntry extends gb.a {
}
