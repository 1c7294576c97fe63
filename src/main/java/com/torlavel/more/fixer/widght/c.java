package com.torlavel.more.fixer.widght;

/**
 * Tab selection listener of {@link TabLayout}: a = selected, b = unselected, c = reselected.
 */
public interface c {
    void a(f tab);

    void b(f tab);

    void c(f tab);
}
