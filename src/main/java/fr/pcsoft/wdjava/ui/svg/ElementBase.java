package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Path;
import android.graphics.RectF;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Classe de base des éléments de l'arbre SVG : identifiant, style, parent, et réception des attributs lus dans le
 * document. Chaque élément surcharge les {@code setAttribute} des attributs qu'il gère ; les autres sont signalés dans
 * la log et ignorés.
 */
abstract class ElementBase implements ChildElement
{
	/**
	 * All three stay null until set; style is created only through getStyle.
	 */
	private String id = null;
	private ContainerNode parent = null;
	private PaintStyle style = null;

	/**
	 * @return l'identifiant de l'élément (attribut id), ou null.
	 */
	public final String getId()
	{
		return id;
	}

	/**
	 * @param strId l'identifiant de l'élément (attribut id).
	 */
	public final void setId(final String id)
	{
		this.id = id;
	}

	/**
	 * Renvoie le style propre à l'élément, créé au premier appel.
	 * <br>
	 * @return style de l'élément.
	 */
	public final PaintStyle getStyle()
	{
		// Created on the first call, so release has a style to release only once this has been
		// called.
		if (style == null)
			style = new PaintStyle();
		return style;
	}

	@Override
	public void setParent(final ContainerNode parent) throws SvgParseException
	{
		this.parent = parent;
	}

	@Override
	public ShapeNode getParent()
	{
		return parent;
	}

	@Override
	public SvgImage getOwner()
	{
		// The owner is always the parent's; an element without a parent has none.
		return parent != null ? parent.getOwner() : null;
	}

	@Override
	public void release()
	{
		// After release, getStyle creates a new empty style rather than returning the old one.
		id = null;
		parent = null;
		if (style != null)
		{
			style.release();
			style = null;
		}
	}

	/**
	 * Positionne un attribut de type chaîne.
	 * <br>
	 * @param attribute l'attribut.
	 * @param value sa valeur.
	 * @throws SvgParseException si la valeur n'est pas valide pour l'attribut.
	 */
	public void setAttribute(final Attribute attribute, final String value) throws SvgParseException
	{
		// Every base setter only logs and ignores the attribute and never throws; a subclass
		// overrides the ones it handles.
		ignore(attribute);
	}

	/**
	 * Positionne un attribut numérique.
	 * <br>
	 * @param attribute l'attribut.
	 * @param value sa valeur.
	 * @throws SvgParseException si la valeur n'est pas valide pour l'attribut.
	 */
	public void setAttribute(final Attribute attribute, final float value) throws SvgParseException
	{
		ignore(attribute);
	}

	/**
	 * Positionne un attribut de longueur.
	 * <br>
	 * @param attribute l'attribut.
	 * @param value sa valeur.
	 * @throws SvgParseException si la valeur n'est pas valide pour l'attribut.
	 */
	public void setAttribute(final Attribute attribute, final Length value) throws SvgParseException
	{
		ignore(attribute);
	}

	/**
	 * Positionne un attribut rectangle (viewBox).
	 * <br>
	 * @param attribute l'attribut.
	 * @param value sa valeur.
	 * @throws SvgParseException si la valeur n'est pas valide pour l'attribut.
	 */
	public void setAttribute(final Attribute attribute, final RectF value) throws SvgParseException
	{
		ignore(attribute);
	}

	/**
	 * Positionne un attribut tracé (d).
	 * <br>
	 * @param attribute l'attribut.
	 * @param value sa valeur.
	 * @throws SvgParseException si la valeur n'est pas valide pour l'attribut.
	 */
	public void setAttribute(final Attribute attribute, final Path value) throws SvgParseException
	{
		ignore(attribute);
	}

	private void ignore(final Attribute attribute)
	{
		// The line names the concrete subclass and the constant name, not the name used in the
		// document.
		DebugLog.log("Attribut SVG ignoré par " + getClass().getSimpleName() + " : " + attribute.name());
	}
}
