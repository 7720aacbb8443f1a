// Stand-in for kotlin.jvm.functions.Function0 under another name (the one type is gb.a).
package functions;

public interface SettingsEntry extends settings.SettingsEntry {
}
