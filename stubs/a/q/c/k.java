// Stand-in for androidx DefaultItemAnimator under its obfuscated name: the real class.
package a.q.c;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class k extends DefaultItemAnimator {
}
