package fr.pcsoft.wdjava.ui.svg;

import java.util.HashMap;
import java.util.Map;

/**
 * Eléments SVG reconnus, avec leur nom de balise.
 */
enum ElementType
{
	svg("svg", true),
	g("g", true),
	anchor("a", true),
	defs("defs", true),
	text("text", true),
	tspan("tspan", true),
	linearGradient("linearGradient", true),
	radialGradient("radialGradient", true),
	stop("stop", true),
	image("image", true),
	circle("circle", false),
	ellipse("ellipse", false),
	line("line", false),
	path("path", false),
	polygon("polygon", false),
	polyline("polyline", false),
	rect("rect", false),
	/**
	 * Elément non géré : son contenu est ignoré.
	 */
	unsupported(null, false);

	/**
	 * Null until the first lookup fills it.
	 */
	private static Map<String, ElementType> byName = null;

	private final String svgName;
	private final boolean container;

	private ElementType(final String name, final boolean container)
	{
		this.svgName = name;
		this.container = container;
	}

	/**
	 * Renvoie le type d'élément de nom de balise donné.
	 * <br>
	 * @param name nom local de la balise.
	 * @return le type, ou {@link #unsupported} si la balise n'est pas reconnue.
	 */
	static ElementType getElementByName(final String name)
	{
		// Filled in a local map and stored only once every name is in it.
		if (byName == null)
		{
			final Map<String, ElementType> map = new HashMap<String, ElementType>();
			for (final ElementType type : values())
			{
				// unsupported has no tag name, so it stays out of the map and is reached only as
				// the fallback below.
				if (type.svgName != null)
					map.put(type.svgName, type);
			}
			byName = map;
		}
		// A null or unknown name gives unsupported, never null.
		final ElementType type = name != null ? byName.get(name) : null;
		return type != null ? type : unsupported;
	}

	/**
	 * Indique si l'élément créé pour ce type est un conteneur ({@link ContainerNode}) qui devient le noeud courant
	 * jusqu'à sa balise fermante.
	 * <br>
	 * @return true si c'est un conteneur.
	 */
	boolean isContainer()
	{
		return container;
	}
}
