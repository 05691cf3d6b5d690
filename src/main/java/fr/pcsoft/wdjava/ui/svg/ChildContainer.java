/*
 * Keeps the ordered child list of container elements, created lazily on the first addChild and
 * dropped again by release. setChildren swaps in a whole list and is meant to run only while no
 * child is held. Readers see the live list, or an empty one when no child was ever added.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Classe abstraite pour centraliser la gestion des enfants pour les éléments conteneurs.
 *
 */
abstract class ChildContainer extends ElementBase implements ContainerNode {
  /**
   * Message passed to the assertion in setChildren.
   */
  private static final String debugMessage = decode(toChars(""));
  /**
   * Liste des enfants.
   */
  private LinkedList<ChildElement> children = null;

  /**
   * Décode une chaîne masquée par un XOR sur une clé de cinq caractères.
   */
  private static String decode(final char[] value) {
    final int len = value.length;
    // The array is rewritten in place, each char XORed with one of five values picked by its index
    // modulo 5, so index 6 uses the value of case 1.
    for (int i = 0; len > i; i++) {
      final char c = value[i];
      int key;
      switch (i % 5) {
        case 0:
          key = 17;
          break;
        case 1:
          key = 83;
          break;
        case 2:
          key = 56;
          break;
        case 3:
          key = 126;
          break;
        default:
          key = 43;
          break;
      }
      value[i] = (char) (key ^ c);
    }
    return new String(value).intern();
  }

  private static char[] toChars(final String value) {
    final char chars[] = value.toCharArray();
    if (chars.length < 2)
      chars[0] ^= 0x2b;
    return chars;
  }

  @Override
  public void addChild(final ChildElement child) throws SvgParseException {
    // Lazy creation spares childless elements a list allocation.
    if (children == null)
      children = new LinkedList<ChildElement>();
    children.add(child);
  }

  /**
   * @param children the children to set
   */
  public final void setChildren(final List<ChildElement> children) {
    // The check only reports through DebugLog; a non-empty list is still replaced, and its
    // children are not released.
    DebugLog.assertTrue(this.children == null || this.children.size() == 0, debugMessage);

    // A LinkedList argument is kept as is, so later addChild calls write into the caller's list;
    // any other list is copied so getLast stays available.
    this.children = children instanceof LinkedList<?> ? (LinkedList<ChildElement>) children : new LinkedList<ChildElement>(
        children);
  }

  @Override
  public void release() {
    super.release();

    if (children != null) {
      // Each child is released before the list is cleared and dropped, so getChildCount reads 0
      // afterwards.
      for (final ChildElement child : children)
        child.release();

      children.clear();
      children = null;
    }
  }

  @Override
  public List<ChildElement> getChildren() {
    // The Collections empty list is immutable, so adding through it on a childless container
    // throws UnsupportedOperationException.
    return children != null ? children : Collections.<ChildElement> emptyList();
  }

  /**
   * @return the childCount
   */
  public final int getChildCount() {
    return children != null ? children.size() : 0;
  }

  /**
   * @return the last child or null if none
   */
  public final ChildElement getLastChild() {
    return children != null && !children.isEmpty() ? children.getLast() : null;
  }
}
