/*
 * Holds, in final fields set once by the constructor, the option lists that the selection
 * fragments read. Genders, looking-for genders and country keys are plain strings, distances are
 * integers, and religions, seriousness and ethnicities are key and name items.
 */
package com.mingle.twine.models;

import java.util.List;

/**
 * The options that the app offers the signed-in user.
 */
public class ChannelSettings {

	private final List<String> genders;
	private final List<String> lookingForGenders;
	private final List<AvailableItem> religions;
	private final List<AvailableItem> religionSeriousness;
	/**
	 * Each distance is both the label text and the key of its row in the distance list.
	 */
	private final List<Integer> distances;
	/**
	 * Country keys, turned into shown names through a locale by the countries list.
	 */
	private final List<String> countries;
	private final List<AvailableItem> ethnicities;

	public ChannelSettings(List<String> genders, List<String> lookingForGenders,
						   List<AvailableItem> religions, List<AvailableItem> religionSeriousness,
						   List<Integer> distances, List<String> countries,
						   List<AvailableItem> ethnicities) {
		this.genders = genders;
		this.lookingForGenders = lookingForGenders;
		this.religions = religions;
		this.religionSeriousness = religionSeriousness;
		this.distances = distances;
		this.countries = countries;
		this.ethnicities = ethnicities;
	}

	public List<String> getGenders() {
		return genders;
	}

	public List<String> getLookingForGenders() {
		return lookingForGenders;
	}

	public List<AvailableItem> getReligions() {
		return religions;
	}

	public List<AvailableItem> getReligionSeriousness() {
		return religionSeriousness;
	}

	public List<Integer> getDistances() {
		return distances;
	}

	public List<String> getCountries() {
		return countries;
	}

	public List<AvailableItem> getEthnicities() {
		return ethnicities;
	}
}
