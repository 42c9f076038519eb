/*
 * Holds two final ints, id and group, readable only from inside the options package.
 */
package options;

/**
 * One entry of the settings map: the setting's number and the group it is shown in.
 */
public final class SearchSetting {
    final int id;
    final int group;

    public SearchSetting(int id, int group) {
        this.id = id;
        this.group = group;
    }
}
